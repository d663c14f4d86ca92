package controller.imageloader;

import model.image.ImageFile;

/**
 * an image loader that loads from an existing image file.
 */

class FileImageLoader extends AbstractImageLoader {

  /**
   * constructor for the FileImageLoader.
   *
   * @param img the image file
   */
  protected FileImageLoader(ImageFile img) {
    super();
    // Stores the given image as is; the factory passes in a clone.
    this.img = img;
  }
}
