package controller.imageloader;

import controller.imageloader.imageparsing.FileType;

import model.ImageLoader;
import model.image.ImageFile;

/**
 * The loader factory interface that will produce different loaders.
 */
public interface LoaderFactory {
  /**
   * constructs an image loader from given image file.
   * @param imgFile the image file
   * @return the loader
   * @throws IllegalArgumentException if the given is null
   */
  ImageLoader loadImageFileLoader(ImageFile imgFile) throws IllegalArgumentException;

  /**
   * constructs an image loader from the given file that is to be read from a directory.
   *
   * @param fileName the name of the file
   * @param fileType the type of file to be read
   * @return the loader
   * @throws IllegalArgumentException if either of the parameter is null
   * @throws IllegalStateException    if something went wrong during the construction of loader
   */
  ImageLoader loadReadFileLoader(String fileName,
                                 FileType fileType) throws IllegalArgumentException,
          IllegalStateException;

  /**
   * constructs an image loader from the given image string.
   *
   * @param imageString the image in String
   * @param fileType    the String's file type
   * @return the loader
   * @throws IllegalArgumentException if either of the parameter is null, etc
   */
  ImageLoader loadStringImageLoader(String imageString, FileType fileType);

  /**
   * gets an image file loader builder with given height and width.
   * @param height the height of the file
   * @param width the width of the file
   * @return the builder requested
   */
  ImageFileLoaderBuilder loadImageFileLoaderBuilder(int height, int width);
}
