package controller.imageloader;

import model.ImageLoader;
import model.checkerboard.PixelFactory;
import model.checkerboard.RGBColor;

/**
 * a builder class that builds image file loaders.
 */
public interface ImageFileLoaderBuilder {
  /**
   * sets the rgb value at the given position.
   * @param color the color of the pixel
   * @param y the y position
   * @param x the x position
   * @throws IllegalArgumentException if either of the position index are wrong.
   */
  void setRGBat(RGBColor color, int y, int x) throws IllegalArgumentException;

  /**
   * sets the pixel type to create.
   * @param type the desired type
   */
  void setPixelType(PixelFactory.PixelType type);

  /**
   * creates the loader.
   * @return the loader generated
   * @throws IllegalStateException if any accumulation of error happened here.
   */
  ImageLoader createLoader() throws IllegalStateException;
}
