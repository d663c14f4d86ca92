package controller.imageloader;

import model.ImageLoader;
import model.checkerboard.PixelFactory;
import model.checkerboard.RGBColor;
import model.image.ImageFileBuilder;
import model.image.TwoDArrayImageFile;

/**
 * a builder class based on a 2-d array image file builder.
 */
public class SimpleImageFileLoaderBuilder implements ImageFileLoaderBuilder {
  /**
   * Every call delegates to a two-dimensional array image builder whose height and width are fixed
   * at construction.
   */
  private final ImageFileBuilder builder;

  /**
   * constructor.
   * @param height the height of the image file
   * @param width the width of the image file
   */
  public SimpleImageFileLoaderBuilder(int height, int width) {
    this.builder = TwoDArrayImageFile.getBuilder(height, width);
  }

  /**
   * creates the loader out of this builder.
   *
   * @return the loader generated
   * @throws IllegalStateException if any accumulation of error happened here.
   */
  @Override
  public ImageLoader createLoader() throws IllegalStateException {
    // Each call builds a new image from the current builder state and wraps it in a new single-use
    // loader.
    return new FileImageLoader(this.builder.create());
  }

  /**
   * sets the rgb value at the given position.
   *
   * @param color the color of the pixel
   * @param y     the y position
   * @param x     the x position
   * @throws IllegalArgumentException if either of the position index are wrong.
   */
  @Override
  public void setRGBat(RGBColor color, int y, int x) throws IllegalArgumentException {
    this.builder.setRGBat(color, y, x);
  }

  /**
   * sets the pixel type to create.
   *
   * @param type the desired type
   */
  @Override
  public void setPixelType(PixelFactory.PixelType type) {
    this.builder.setPixelType(type);
  }
}
