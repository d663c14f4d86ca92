package model;

import model.image.ImageFile;

/**
 * Class which mimics {@link java.util.function.Supplier} in order to load an image.
 */
public abstract class ImageLoader {
  
  /**
   * Abstract function which returns some kind of {@code ImageFile}.
   * If there is no {@code ImageFile}, then null.
   *
   * @return the image
   */
  protected abstract ImageFile get();
}
