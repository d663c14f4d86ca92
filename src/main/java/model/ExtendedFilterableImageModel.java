package model;

import model.filterableimage.ExtraCreditFilterableImage;

/**
 * The ExtendedFilterableImageModel class is similar to the FilterImageModel, however supports
 * additional methods mosaic and downscale, which are implementations of the corresponding methods
 * found in ExtendedFilterable interface.
 */
public class ExtendedFilterableImageModel extends SimpleImageFilterModel implements
    ExtendedImageFilterModel {

  @Override
  public void loadImage(ImageLoader loader) throws IllegalArgumentException {
    // Each load replaces the image with a new ExtraCreditFilterableImage. The casts below hold
    // only while img is assigned here.
    this.img = new ExtraCreditFilterableImage(loader.get());
  }

  @Override
  public void mosaic(int seed) throws IllegalStateException {
    // Throws before the cast when no image is stored.
    checkImageState();
    ((ExtraCreditFilterableImage) (img)).mosaicImage(seed);
  }

  @Override
  public void downscale(int width, int height) throws IllegalStateException {
    checkImageState();
    ((ExtraCreditFilterableImage) (img)).downscale(width, height);
  }
}
