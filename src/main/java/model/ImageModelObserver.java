package model;

import model.checkerboard.BaseColor;
import model.image.ImageFile;

/**
 * Interface used to observe an image model. An observer should <b>NOT</b> be able to modify the
 * state of the image.
 *
 */
public interface ImageModelObserver {
  
  /**
   * Get the width of the current image.
   *
   * @return width of image
   * @throws IllegalStateException thrown when getWidth is called before an image is loaded
   *                               into this model
   */
  int getWidth() throws IllegalStateException;
  
  /**
   * Get the height of the current image.
   *
   * @return height of image
   * @throws IllegalStateException thrown when getHeight is called before an image is loaded
   *                               into this model
   */
  int getHeight() throws IllegalStateException;
  
  /**
   * Get max RGB components value of the current image.
   *
   * @return and int the max value allowed in this image.
   * @throws IllegalStateException when this function is called before an image is loaded.
   */
  int getMaxValue() throws IllegalStateException;
  
  /**
   * Get min RGB components value of the current image.
   *
   * @return and int the min value allowed in this image.
   * @throws IllegalStateException when this function is called before an image is loaded.
   */
  int getMinValue() throws IllegalStateException;
  
  /**
   * Get the Red/Green/Blue value at a given position.
   *
   * @param color color wanted, whether it is Red, Green or Blue
   * @param y     row index
   * @param x     column index
   * @return an non-negative integer representing the color
   * @throws IllegalArgumentException when color is null, or y or x are not possible within
   *                                  the image
   * @throws IllegalStateException    when this function is called before an image is loaded
   */
  int getRGBat(BaseColor color, int y, int x)
      throws IllegalArgumentException, IllegalStateException;
  
  /**
   * Check if this model has loaded an image.
   *
   * @return true if the image is loaded, false otherwise.
   */
  boolean hasLoaded();
  
  /**
   * Access the {@link ImageFile} stored in this current {@code ImageModel}.
   * Note that this function will <b>NOT</b> copy the internal image.
   *
   * @return the internal image
   * @throws IllegalStateException thrown when there is no internal image
   */
  ImageFile createImage() throws IllegalStateException;
}
