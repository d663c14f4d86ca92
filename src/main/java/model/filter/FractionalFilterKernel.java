package model.filter;

import model.filter.arithmetic.FractionMultiplication;
import model.filter.arithmetic.Multiplication;
import model.util.grid.Grid;

/**
 * This is a FractionalKernel with fraction multiplication in it.
 */
public class FractionalFilterKernel extends AbstractKernel<FractionMultiplication> {


  /**
   * Reached only through getBuilder, which returns it as a FilterKernelBuilder.
   */
  private static class FractionalKernelBuilder extends AbstractKernelBuilder<FractionMultiplication> {
    private FractionalKernelBuilder(int height, int width) {
      super(height, width);
    }

    @Override
    protected FilterKernel createKernel() {
      // Builds the grid again from the builder's current cells, together with the current anchor.
      return new FractionalFilterKernel(kernel.create(), redY, redX, height, width);
    }
  }

  protected FractionalFilterKernel(Grid<Multiplication> kernel, int redY, int redX,
                                   int height, int width) {
    super(kernel, redY, redX, height, width);
  }

  /**
   * This method gets a FractionFilterKernelBuilder.
   *
   * @param height of kernel
   * @param width  of kernel
   * @return the builder
   */
  public static FilterKernelBuilder<FractionMultiplication> getBuilder(int height, int width) {
    // The anchor starts at the middle cell, and every cell must be set before create.
    return new FractionalKernelBuilder(height, width);
  }

}
