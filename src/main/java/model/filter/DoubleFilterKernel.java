package model.filter;

import model.filter.arithmetic.DoubleMultiplication;
import model.filter.arithmetic.Multiplication;
import model.util.grid.Grid;

/**
 * This is the same as FractionalKernel except its operates using Double Multiplication.
 */
public class DoubleFilterKernel extends AbstractKernel<DoubleMultiplication> {


  /**
   * Reached only through getBuilder, which returns it as a FilterKernelBuilder.
   */
  private static class DoubleKernelBuilder extends AbstractKernelBuilder<DoubleMultiplication> {
    private DoubleKernelBuilder(int height, int width) {
      super(height, width);
    }

    @Override
    protected FilterKernel createKernel() {
      // Builds the grid again from the builder's current cells, together with the current anchor.
      return new DoubleFilterKernel(kernel.create(), redY, redX, height, width);
    }
  }

  protected DoubleFilterKernel(Grid<Multiplication> kernel, int redY, int redX, int height,
                               int width) {
    super(kernel, redY, redX, height, width);
  }

  /**
   * This method gets a DoubleFilterKernelBuilder.
   *
   * @param height of kernel
   * @param width  of kernel
   * @return the builder
   */
  public static FilterKernelBuilder<DoubleMultiplication> getBuilder(int height, int width) {
    // The anchor starts at the middle cell, and every cell must be set before create.
    return new DoubleKernelBuilder(height, width);
  }

}
