package model.util.grid;

import model.util.Cloning;

/**
 * this class represents an two-dimensional rectangle array,
 * all grid components in this array meet specific requirements
 * specific values cannot be null, cannot add or remove grid components in a dynamic modified array.
 *
 */
public class ArrayGrid<T extends Cloning<T>> implements Grid<T> {

  /**
   * a class for quickly constructing two-dimensional rectangle array.
   * see {@link GridBuilder}
   * an innerClass of ArrayGrid.
   *
   * @see GridBuilder
   */
  private static class ArrayGridBuilder<T extends Cloning<T>> implements GridBuilder<T> {

    private final Object[][] grid;
    private final int counterMax;
    private final int height;
    private final int width;
    /**
     * a counter for recording the number of active grid components
     */
    private int counter;

    /**
     * constructs an instance of ArrayGridBuilder.
     *
     * @param height the height value of the built grid
     * @param width  the width value of the built grid
     */
    private ArrayGridBuilder(int height, int width) throws IllegalArgumentException {
      // Zero or negative sizes are rejected, so a built grid always has at least one slot.
      if (height <= 0 || width <= 0) {
        throw new IllegalArgumentException("bad height or width.");
      }
      this.grid = new Object[height][width];
      this.height = height;
      this.width = width;
      this.counterMax = height * width;
      this.counter = 0;
    }

    @Override
    public boolean setElementAt(T element, int y, int x) throws IllegalArgumentException {
      if (y < 0 || y >= height || x < 0 || x >= width || element == null) {
        return false;
      }
      // Only a slot's first fill is counted, so overwriting a slot does not count twice. A 2x2
      // grid needs four distinct positions before create succeeds.
      if (grid[y][x] == null) {
        counter++;
      }
      grid[y][x] = element;
      return true;
    }

    @Override
    public Grid<T> create() {
      // The counts match only when every slot holds an element, so a created grid never contains
      // null.
      if (counter != counterMax) {
        return null;
      }
      // The grid receives the builder's own array, not a copy, so later setElementAt calls on this
      // builder show up in the created grid.
      return new ArrayGrid<T>(grid, this.height, this.width);
    }
  }

  private final Object[][] grid;
  private final int height;
  private final int width;

  /**
   * used for create a default instance of this object,
   * assign some field references to the grid object for future use.
   * <p>
   * note: this constructor does not broadcast whether the input grid parameter is dirty,
   * so, use this constructor with calm and make sure the input object is correct-valued.
   *
   * @param grid   built grid reference.
   * @param height the height value of the built grid
   * @param width  the width value of the built grid
   */
  private ArrayGrid(Object[][] grid, int height, int width) {
    this.grid = grid;
    this.height = height;
    this.width = width;
  }

  @Override
  public int getWidth() {
    return this.width;
  }

  @Override
  public int getHeight() {
    return this.height;
  }

  @Override
  public T getElementAt(int y, int x) {
    if (!Grid.indexCheck(this, y, x)) {
      return null;
    }
    // Callers get a copy, so changing it does not change the stored element. The cast holds
    // because only T values are ever stored.
    return ((T) grid[y][x]).cloneSelf();
  }

  @Override
  public boolean setElementAt(T value, int y, int x) {
    if (value == null || !Grid.indexCheck(this, y, x)) {
      return false;
    }
    // The given reference is stored as is, not a copy.
    grid[y][x] = value;
    return true;
  }

  @Override
  public ArrayGrid<T> cloneSelf() {
    // Each element is cloned, so the copy and this grid share no elements.
    Object[][] newArray = new Object[getHeight()][getWidth()];
    for (int i = 0; i < this.getHeight(); ++i) {
      for (int j = 0; j < this.getWidth(); ++j) {
        newArray[i][j] = ((T) grid[i][j]).cloneSelf();
      }
    }
    return new ArrayGrid<>(newArray, this.height, this.width);
  }

  /**
   * this method is used for quickly constructing a default-referenced grid object.
   * see the nested {@link ArrayGridBuilder} class.
   *
   * @param height an integer, represents the height value of the built grid
   * @param width  an integer, represents the width value of the built grid
   * @param <U>    a type of grid elements of the built grid
   * @return a GridBuilder instance, used for quickly building a default ArrayGrid
   * @see GridBuilder
   */
  public static <U extends Cloning<U>> GridBuilder<U> getBuilder(int height, int width) {
    return new ArrayGrid.ArrayGridBuilder<U>(height, width);
  }
}
