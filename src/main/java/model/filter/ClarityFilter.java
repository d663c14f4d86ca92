/*
 * Computes a filtered colour for one pixel as a weighted sum over its neighbourhood, with the
 * kernel placed so that its red square sits on the target pixel. The kernel and anchor are read
 * out of the FilterKernel once, when the filter is built.
 */
package model.filter;

import java.util.List;

import model.checkerboard.BaseColor;
import model.checkerboard.RGBColor;
import model.filter.arithmetic.Multiplication;
import model.image.ImageFile;

/**
 * This is a simple clarity filter based on a 2-d matrix.
 */
public class ClarityFilter implements Filter {
  private final List<List<Multiplication>> kernel;
  private final int redY;
  private final int redX;

  /**
   * Constructor for ClarityFilter.
   *
   * @param kernel the input FilterKernel
   */
  public ClarityFilter(FilterKernel kernel) {
    this.kernel = kernel.getKernel();
    this.redX = kernel.getRedSquareX();
    this.redY = kernel.getRedSquareY();
  }


  @Override
  public RGBColor filter(ImageFile img, int y, int x) {
    int startingY = y - redY;
    // Top left image position under the kernel; for a 3 by 3 kernel anchored at (1, 1) and pixel
    // (0, 0) this is (-1, -1).
    int startingX = x - redX;
    int sumRed = 0;
    int sumGreen = 0;
    int sumBlue = 0;
    for (int i = startingY; i < startingY + kernel.size(); i++) {
      // Every row is taken to be as wide as the first one.
      for (int j = startingX; j < startingX + kernel.get(0).size(); j++) {
        // Kernel cells that fall outside the image are skipped, so fewer neighbours contribute at
        // the edges.
        if (ImageFile.indexCheck(img, i, j)) {
          Multiplication mul = kernel.get(i - startingY).get(j - startingX);
          sumRed += mul.multiply(img.getRGBat(BaseColor.RED, i, j));
          sumGreen += mul.multiply(img.getRGBat(BaseColor.GREEN, i, j));
          sumBlue += mul.multiply(img.getRGBat(BaseColor.BLUE, i, j));
        }
      }

    }
    // Alpha is taken unchanged from the target pixel, and the channel sums are returned as
    // computed, with no clamping here.
    return RGBColor.valueOf(img.getRGBat(BaseColor.ALPHA, y, x), sumRed, sumGreen, sumBlue);
  }
}
