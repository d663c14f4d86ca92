package model;

import model.image.ImageFile;

/**
 * Implementation of {@link ImageLoader} which does <b>not</b> copy the image inside of it.
 */
public class MultipleLoader extends ImageLoader {
  
  private final ImageFile img;
  
  /**
   * The source is read once here, and every get() returns that same reference.
   */
  MultipleLoader(ImageLoader loader) {
    this.img = loader.get();
  }
  
  @Override
  protected ImageFile get() {
    return img;
  }
}
