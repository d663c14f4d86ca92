package model;

/**
 * An expanded MultiLayerFilterModel that includes the mosaic and downscale effect.
 */
public interface ExtendedMultiLayerFilterImageModel extends MultiLayerFilterModel {

  /**
   * Apply a mosaic effect to the stored image at the given layer.
   *
   * @param layer intended layer to add the mosaic effect to.
   * @param seed  seed for the mosaic effect.
   * @throws IllegalArgumentException if a layer is invalid
   */
  void mosaic(int layer, int seed) throws IllegalArgumentException;

  /**
   * Shrink/downscale the width and height of the stored image. This downscales the image for every
   * created image in every layer.
   *
   * @param width  being the intended width of the new image.
   * @param height being the intended height of the new image.
   */
  void downscale(int width, int height) throws IllegalArgumentException;
}
