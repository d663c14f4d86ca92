package model.util.grid;

import model.util.Cloning;

/**
 * this interface represents a two-dimensional array,
 * where tiles must not be null.
 * and it is very important that the grid don't trigger IndexOutOfBoundsException,
 * All of it will be handled by this grid.
 *
 * @param <T> the type of tiles
 */
public interface Grid<T extends Cloning<T>> extends Cloning<Grid<T>> {

  /**
   * returns the width value of this grid.
   *
   * @return an integer >= 0, represents the width value
   */
  int getWidth();

  /**
   * returns the height value of this grid.
   *
   * @return an integer >= 0, represents the height value
   */
  int getHeight();

  /**
   * return the grid tile at (y,x).
   * If the y or x is invalid, it will give <b>null</b>.
   *
   * @param y the y index of grid
   * @param x the x index of grid
   * @return grid tile at (y, x)
   */
  T getElementAt(int y, int x);

  /**
   * set the grid tile with value at (y,x).
   * negative(false) returned if the x, y parameter out of range or the value equals null.
   *
   * @param value a desired T type value, CANNOT be null.
   * @param y     the y index of grid
   * @param x     the x index of grid
   * @return positive(true) if the x and y parameter are valid.
   */
  boolean setElementAt(T value, int y, int x);

  /**
   * check whether the y and x position is valid or not.
   * y must be >= 0 and < height, x must be >= 0 and < width.
   *
   * @param grid the grid object to be checked
   * @param y    the y index
   * @param x    the x index
   * @return true if y and x are valid, false otherwise
   */
  static <U extends Cloning<U>> boolean indexCheck(Grid<U> grid, int y, int x) {
    // Bounds are half-open. With height 3, y values 0 to 2 pass and 3 fails, so callers can return
    // null or false instead of indexing out of range.
    return y >= 0 && y < grid.getHeight() &&
            x >= 0 && x < grid.getWidth();
  }
}
