/*
 * Holds at most one FilterableImage, null until the first loadImage; each later load replaces it.
 * Every read and filter first calls checkImageState, so an empty model throws
 * IllegalStateException rather than reaching a null image, while hasLoaded reports the state
 * without throwing.
 */
package model;

import model.checkerboard.BaseColor;
import model.filter.Filter;
import model.filterableimage.FilterableImage;
import model.filterableimage.SimpleFilterableImage;
import model.image.ImageFile;

/**
 * A simple implementation of {@link ImageFilterModel} that tracks one image at a time.
 */
public class SimpleImageFilterModel implements ImageFilterModel {
  
  /**
   * Protected, so subclasses can read or replace the image; null means nothing is loaded.
   */
  protected FilterableImage img;
  
  /**
   * Checks the state of this image.
   *
   * @throws IllegalStateException thrown when there is no internal image
   */
  protected void checkImageState() throws IllegalStateException {
    if (img == null) {
      throw new IllegalStateException("Image has not been loaded yet.");
    }
  }
  
  @Override
  public void loadImage(ImageLoader loader) throws IllegalArgumentException {
    // Wraps whatever the loader supplies in a new SimpleFilterableImage, discarding the previous
    // image.
    img = new SimpleFilterableImage(loader.get());
  }
  
  @Override
  public boolean hasLoaded() {
    return img != null;
  }
  
  @Override
  public void filter(ImageFilter filterPattern)
      throws IllegalArgumentException, IllegalStateException {
    checkImageState();
    
    // A fresh Filter is built from the enum on each call and applied to the stored image; the img
    // reference itself is not replaced.
    Filter kernel = filterPattern.getFilter();
    
    img.filterImage(kernel);
  }
  
  @Override
  public ImageFile createImage() throws IllegalStateException {
    checkImageState();
    
    return img.getImage();
  }
  
  @Override
  public int getWidth() {
    checkImageState();
    return img.getWidth();
  }
  
  @Override
  public int getHeight() {
    checkImageState();
    return img.getHeight();
  }
  
  @Override
  public int getMaxValue() {
    checkImageState();
    return img.getMaxValue();
  }
  
  @Override
  public int getMinValue() {
    checkImageState();
    return img.getMinValue();
  }
  
  @Override
  public int getRGBat(BaseColor color, int y, int x)
      throws IllegalArgumentException, IllegalStateException {
    checkImageState();
    return img.getRGBat(color, y, x);
  }
}
