package controller.imageloader;

import controller.imageloader.imageparsing.FileType;

import java.io.IOException;

import model.ImageLoader;
import model.image.ImageFile;

/**
 * the simple loader factory that has simple loaders.
 */
public class SimpleLoaderFactory implements LoaderFactory {
  /**
   * constructs an image loader from given image file.
   *
   * @param imgFile the image file
   * @return the loader
   * @throws IllegalArgumentException if the given is null
   */
  @Override
  public ImageLoader loadImageFileLoader(ImageFile imgFile) throws IllegalArgumentException {
    // Wraps the result of cloneSelf rather than imgFile itself.
    return new FileImageLoader(imgFile.cloneSelf());
  }

  /**
   * constructs an image loader from the given file that is to be read from a directory.
   *
   * @param fileName the name of the file
   * @param fileType the type of file to be read
   * @return the loader
   * @throws IllegalArgumentException if either of the parameter is null
   * @throws IllegalStateException    if something went wrong during the construction of loader
   */
  @Override
  public ImageLoader loadReadFileLoader(String fileName, FileType fileType) throws
          IllegalArgumentException, IllegalStateException {
    // Only fileType is checked here; a null fileName is rejected by ReadImageFileLoader.
    if (fileType == null) {
      throw new IllegalArgumentException("given null fileType.");
    }
    try {
      return new ReadImageFileLoader(fileName, fileType);
    } catch (IOException e) {
      // Only the message of the IOException is kept; the cause is dropped.
      throw new IllegalStateException(e.getMessage());
    }
  }

  /**
   * constructs an image loader from the given image string.
   *
   * @param imageString the image in String
   * @param fileType    the String's file type
   * @return the loader
   */
  @Override
  public ImageLoader loadStringImageLoader(String imageString, FileType fileType) {
    return new StringImageLoader(imageString, fileType);
  }

  /**
   * The builder's height and width are fixed here and cannot change later.
   */
  @Override
  public ImageFileLoaderBuilder loadImageFileLoaderBuilder(int height, int width) {
    return new SimpleImageFileLoaderBuilder(height, width);
  }
}
