package model.filter;

import java.util.List;

import model.checkerboard.BaseColor;
import model.checkerboard.RGBColor;
import model.filter.arithmetic.Multiplication;
import model.image.ImageFile;

/**
 * This class ia used to do colour transformation.
 */
public class TransformationFilter implements Filter {
  private final List<List<Multiplication>> kernel;

  /**
   * Constructor for TransformationFilter that throws a exception if the pattern is not 3 x 3.
   *
   * @param kernel the input FilterKernel that needs to be a 3 * 3 matrix.
   */
  public TransformationFilter(FilterKernel kernel) {
    this.kernel = kernel.getKernel();
    // Only the row count and the width of the first row are checked.
    if (this.kernel.size() != 3 || this.kernel.get(0).size() != 3) {
      throw new IllegalArgumentException("Can only use a 3 x 3 to do color transformation");
    }
  }

  @Override
  public RGBColor filter(ImageFile img, int y, int x) {
    // Unlike ClarityFilter, an index outside the image throws instead of being skipped.
    if (!ImageFile.indexCheck(img, y, x)) {
      throw new IllegalArgumentException("bad index when filtering");
    }
    int imgRed = img.getRGBat(BaseColor.RED, y, x);
    int imgGreen = img.getRGBat(BaseColor.GREEN, y, x);
    int imgBlue = img.getRGBat(BaseColor.BLUE, y, x);

    // Each output channel is one kernel row applied to (red, green, blue); a row of 1, 0, 0 keeps
    // red as it is.
    int calRed = this.kernel.get(0).get(0).multiply(imgRed) + this.kernel.get(0).get(1).multiply(imgGreen) + this.kernel.get(0).get(2).multiply(imgBlue);
    int calGreen = this.kernel.get(1).get(0).multiply(imgRed) + this.kernel.get(1).get(1).multiply(imgGreen) + this.kernel.get(1).get(2).multiply(imgBlue);
    int calBlue = this.kernel.get(2).get(0).multiply(imgRed) + this.kernel.get(2).get(1).multiply(imgGreen) + this.kernel.get(2).get(2).multiply(imgBlue);

    // Alpha is kept from the source pixel; channel results are not clamped here.
    return RGBColor.valueOf(img.getRGBat(BaseColor.ALPHA, y, x), calRed, calGreen, calBlue);
  }
}
