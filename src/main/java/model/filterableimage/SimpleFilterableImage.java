package model.filterableimage;

import model.checkerboard.BaseColor;
import model.filter.Filter;
import model.image.ImageFile;
import model.image.ImageFileBuilder;
import model.image.TwoDArrayImageFile;
import model.util.StaticUtil;

/**
 * The plainest FilterableImage: it holds one ImageFile, reads from it, and replaces it with a new
 * image when it is filtered.
 */
public class SimpleFilterableImage implements FilterableImage {
  private ImageFile image;

  /**
   * Holds the given image as it is, without copying it.
   *
   * @param image the image to hold
   * @throws IllegalArgumentException if image is null
   */
  public SimpleFilterableImage(ImageFile image) throws IllegalArgumentException {
    StaticUtil.nullCheck("image cannot be null", image);
    this.image = image;
  }

  /**
   * Filters every pixel from the image as it was before this call, then holds the result. The new
   * image's pixels keep each channel within their range.
   *
   * @param filter the filter to filter all pixel of current image.
   */
  @Override
  public void filterImage(Filter filter) {
    ImageFileBuilder builder = TwoDArrayImageFile.getBuilder(getHeight(), getWidth());
    for (int y = 0; y < getHeight(); y++) {
      for (int x = 0; x < getWidth(); x++) {
        builder.setRGBat(filter.filter(image, y, x), y, x);
      }
    }
    image = builder.create();
  }

  @Override
  public ImageFile getImage() {
    return image;
  }

  @Override
  public int getWidth() {
    return image.getWidth();
  }

  @Override
  public int getHeight() {
    return image.getHeight();
  }

  @Override
  public int getMaxValue() {
    return image.getMaxValue();
  }

  @Override
  public int getMinValue() {
    return image.getMinValue();
  }

  @Override
  public int getRGBat(BaseColor channel, int y, int x) throws IllegalArgumentException {
    return image.getRGBat(channel, y, x);
  }
}
