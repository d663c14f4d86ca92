package controller.imageloader;

import model.ImageLoader;
import model.image.ImageFile;

/**
 * an Image Loader with an Image File in it.
 */
abstract class AbstractImageLoader extends ImageLoader {
  /**
   * this variable tracks whether the image has been loaded
   */
  protected boolean hasLoaded = false;

  /**
   * the image file this loader is holding
   */
  protected ImageFile img;

  /**
   * default constructor.
   */
  protected AbstractImageLoader() {

  }

  /**
   * get an Image File object out of this image loader.
   *
   * @return the Image File object
   */
  @Override
  protected ImageFile get() {
    // A loader hands out its image once; a second call throws.
    if (hasLoaded) {
      throw new IllegalArgumentException("This image has already been exported.");
    }
    hasLoaded = true;
    return img;
  }

}
