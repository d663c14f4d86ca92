package controller.imageloader;

import controller.imageloader.imageparsing.FileType;
import controller.imageloader.imageparsing.ImageFileReader;

import java.io.IOException;

import model.util.StaticUtil;

/**
 * an image loader that loads image buffer from the directory.
 */
class ReadImageFileLoader extends AbstractImageLoader {

  /**
   * constructor that reads the image file of the given name and type.
   * @param fileName the file name that will be read.
   * @param fileType the type of the file
   * @throws IllegalArgumentException if the String is bad in some way
   * @throws IOException if some IO related error occurred
   */
  protected ReadImageFileLoader(String fileName, FileType fileType) throws IllegalArgumentException,
          IOException {
    super();
    // Null arguments are rejected before any read. IOException from the read goes to the caller,
    // which rewraps it.
    StaticUtil.nullCheck("fileName or fileType cannot be null", fileName, fileType);
    img = ImageFileReader.readImageToImageFile(fileName, fileType);
  }
}
