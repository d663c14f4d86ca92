package model.filter;

import model.checkerboard.RGBColor;
import model.image.ImageFile;

/**
 * This interface contains the method that a filter should have.
 */
public interface Filter {

  /**
   * A pixel object based on its neighbours.
   *
   * @param img the input image
   * @param y   y position
   * @param x   x position
   * @return the filtered color
   */
  RGBColor filter(ImageFile img, int y, int x);
}
