package model.util.grid;

import model.util.Cloning;

/**
 * this interface represents a builder for building the corresponding grid based on such a builder.
 * builder is responsible for ensuring that the construction occurs correctly.
 * for instance, construction of a two-dimensional array with no empty slot.
 *
 */
public interface GridBuilder<T extends Cloning<T>> {

  /**
   * set the value T at the given position x and y, where,
   * the old values corresponding those positions of it will be replaced.
   * negative(false) returned if the x, y parameter out of range or the value equals null.
   *
   * @param element a type T, CANNOT be null.
   * @param y   the y index of grid
   * @param x   the x index of grid
   * @return positive(true) if the x and y parameter are valid.
   */
  boolean setElementAt(T element, int y, int x) throws IllegalArgumentException;

  /**
   * this method will construct a grid.
   * positive(grid instance) returned if all initializations of building process are completed,
   * for instance, initialization of 2D array, invalid values, or other factors are exists.
   * as long as there is any thing wrong, just give the null value.
   *
   * @return a GRID instance if all values are valid, null value otherwise.
   */
  Grid<T> create() throws IllegalStateException;
}
