package controller.imageloader;

import controller.imageloader.imageparsing.FileType;
import controller.imageloader.imageparsing.PPMReader;

/**
 * an image loader that loads image buffer from a string.
 */
class StringImageLoader extends AbstractImageLoader {
  /**
   * constructor that reads a PPM image from the given string.
   *
   * @param imageString the image String that will be read.
   * @param fileType    the type of the String: must be "ppm".
   * @throws IllegalArgumentException if the String is bad in some way.
   */
  protected StringImageLoader(String imageString, FileType fileType) throws
          IllegalArgumentException {
    super();
    if (imageString == null) {
      throw new IllegalArgumentException("null String.");
    }
    // Only PPM is accepted, and a null fileType fails this check too.
    if (fileType != FileType.PPM) {
      throw new IllegalArgumentException("bad fileType: " + fileType);
    }
    // The string is parsed eagerly, so bad content fails at construction, not at get.
    img = PPMReader.readImageFromString(imageString);
  }
}
