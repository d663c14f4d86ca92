/*
 * Gives a read-only view of one layer's ImageFilterModel: every method forwards unchanged to the
 * wrapped model, including its exceptions, while loadImage and filter are not exposed through this
 * type.
 */
package model;

import model.checkerboard.BaseColor;
import model.image.ImageFile;

/**
 * Simple implementation of {@link ImageModelObserver} that proxies methods using a
 * {@link ImageFilterModel}.
 */
class ObserveImageLayer implements ImageModelObserver {
  
  /**
   * Held by reference, so later loads or filters on the wrapped model show through this view.
   */
  private final ImageFilterModel model;
  
  protected ObserveImageLayer(ImageFilterModel model) {
    this.model = model;
  }
  
  @Override
  public int getWidth() throws IllegalStateException {
    return model.getWidth();
  }
  
  @Override
  public int getHeight() throws IllegalStateException {
    return model.getHeight();
  }
  
  @Override
  public int getMaxValue() throws IllegalStateException {
    return model.getMaxValue();
  }
  
  @Override
  public int getMinValue() throws IllegalStateException {
    return model.getMinValue();
  }
  
  @Override
  public int getRGBat(BaseColor color, int y, int x)
      throws IllegalArgumentException, IllegalStateException {
    return model.getRGBat(color, y, x);
  }
  
  @Override
  public boolean hasLoaded() {
    return model.hasLoaded();
  }
  
  @Override
  public ImageFile createImage() throws IllegalStateException {
    // Returns whatever the wrapped model returns; this wrapper makes no copy.
    return model.createImage();
  }
}
