package model.checkerboard;

/**
 * This enum contains the type of colours needed to be represented.
 */
public enum BaseColor {
  /**
   * A constant added here makes the switches in RGBColor throw IllegalStateException.
   */
  ALPHA,
  RED,
  GREEN,
  BLUE
}
