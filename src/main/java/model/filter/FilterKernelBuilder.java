package model.filter;

import java.util.function.Supplier;

import model.filter.arithmetic.Multiplication;

/**
 * This interface contains the method for the FilterKernelBuilder.
 *
 * @param <T> The specific type of multiplication wanted
 */
public interface FilterKernelBuilder<T extends Multiplication> {

  /**
   * Set whats red y-x value.
   * @param y y value
   * @param x x value
   */
  void setYX(int y, int x);

  /**
   * Set a index to multiplication.
   * @param y y value
   * @param x x value
   * @param val multiplication to set
   */
  void setMultiplication(int y, int x, Supplier<T> val);

  /**
   * Creates a FilterKernel with a type.
   * @return the created kernel
   * @throws IllegalStateException cause when its missing something in its data
   */
  FilterKernel create() throws IllegalStateException;
}
