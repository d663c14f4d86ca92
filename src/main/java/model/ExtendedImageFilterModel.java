package model;

/**
 * An expanded interface for ImageFilterModel which can be implemented by lower level objects.
 */
public interface ExtendedImageFilterModel extends ImageFilterModel {
  /**
   * Apply a mosaic effect to the stored image.
   *
   * @param seed seed for the mosaic effect.
   * @throws IllegalStateException if there is no image stored
   */
  void mosaic(int seed) throws IllegalStateException;

  /**
   * Shrink/downscale the width and height of the stored image.
   *
   * @param width  being the intended width of the new image
   * @param height being the intended height of the new image
   * @throws IllegalStateException if there is no image stored
   */
  void downscale(int width, int height) throws IllegalStateException;
}
