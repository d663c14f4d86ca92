package model.filter;

import java.util.List;

import model.filter.arithmetic.Multiplication;

/**
 * This interface contains the method regarding a filter kernel.
 */
public interface FilterKernel {

  /**
   * Retrieve the kernel.
   *
   * @return the kernel
   */
  List<List<Multiplication>> getKernel();

  /**
   * Get red square x.
   *
   * @return integer that represents where the X at red square is.
   */
  int getRedSquareX();

  /**
   * Get red square y.
   *
   * @return integer that represents where the Y at red square is.
   */
  int getRedSquareY();
}
