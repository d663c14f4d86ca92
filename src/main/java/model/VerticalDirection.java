package model;

/**
 * Simple enumeration to represent Vertical Directions to be used with manipulating layers.
 */
public enum VerticalDirection {
  /**
   * Only these two values exist; layer switches and moves take one of them.
   */
  UP, DOWN;
}
