/*
 * Holds a filled rectangular grid of Multiplication weights plus an anchor cell, the red square,
 * which marks the weight that lines up with the pixel being filtered. The nested builder collects
 * the weights cell by cell and an optional anchor, and refuses to build until every cell is set.
 * Subclasses only supply the concrete kernel type.
 */
package model.filter;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import model.filter.arithmetic.Multiplication;
import model.util.grid.ArrayGrid;
import model.util.grid.Grid;
import model.util.grid.GridBuilder;

abstract class AbstractKernel<T extends Multiplication> implements FilterKernel {

  private final Grid<Multiplication> kernel;
  private final int redY;
  private final int redX;
  private final int height;
  private final int width;

  protected abstract static class AbstractKernelBuilder<T extends Multiplication>
          implements FilterKernelBuilder<T> {
    protected final GridBuilder<Multiplication> kernel;
    protected final int height;
    protected final int width;
    protected int redX;
    protected int redY;

    protected AbstractKernelBuilder(int height, int width) {
      this.kernel = ArrayGrid.getBuilder(height, width);
      this.height = height;
      this.width = width;
      // The anchor defaults to the middle cell: a 3 by 3 kernel gets (1, 1), and an even 4 by 4
      // kernel gets (2, 2).
      this.redY = height / 2;
      this.redX = width / 2;
    }

    @Override
    public void setYX(int y, int x) {
      // The anchor must lie inside the kernel, and these bounds are checked here rather than by
      // the grid builder.
      if (y < 0 || y >= height || x < 0 || x >= width) {
        throw new IllegalArgumentException("bad y or x");
      }
      this.redX = x;
      this.redY = y;
    }

    @Override
    public void setMultiplication(int y, int x, Supplier<T> val) {
      // The supplier is called before the position is checked, and a false result from the grid
      // builder is reported as a bad position.
      if (!this.kernel.setElementAt(val.get(), y, x)) {
        throw new IllegalArgumentException("bad y or x");
      }
    }

    @Override
    public FilterKernel create() throws IllegalStateException {
      // A null grid means some cell was never set, so no kernel can be made yet; otherwise the
      // subclass builds its kernel from the same builder.
      Grid<Multiplication> createdKernel = this.kernel.create();
      if (createdKernel == null) {
        throw new IllegalStateException("Cannot create kernel yet, not filled.");
      }
      return createKernel();
    }

    protected abstract FilterKernel createKernel();
  }

  protected AbstractKernel(Grid<Multiplication> kernel, int redY, int redX, int height, int width) {
    this.kernel = kernel;
    this.redX = redX;
    this.redY = redY;
    this.height = height;
    this.width = width;
  }

  @Override
  public List<List<Multiplication>> getKernel() {
    List<List<Multiplication>> returnKernel = new ArrayList<>();
    for (int i = 0; i < this.height; i++) {
      List<Multiplication> newRow = new ArrayList<>();
      returnKernel.add(newRow);
      for (int j = 0; j < this.width; j++) {
        // Each weight passes through cloneSelf, and new row lists are built on each call.
        newRow.add(this.kernel.getElementAt(i, j).cloneSelf());
      }
    }
    return returnKernel;
  }

  @Override
  public int getRedSquareX() {
    return redX;
  }

  @Override
  public int getRedSquareY() {
    return redY;
  }
}
