package model.checkerboard;

import model.util.StaticUtil;

/**
 * This is the ARGBPixel which has a alpha channel compared to the super class.
 */
public class ARGBPixel implements Pixel {
  private RGBColor color;
  private final int maxVal;
  private final int minVal;

  /**
   * This constructor used by the subclass.
   *
   * @param color the ddefault colour
   * @param minVal the minimum value it can be scaled to
   * @param maxVal the maximum valude it can be scaled to
   */
  protected ARGBPixel(RGBColor color, int minVal, int maxVal) {
    this.minVal = minVal;
    this.maxVal = maxVal;
    // Only red, green and blue pass through clamp here; alpha is stored as given.
    this.color = RGBColor.valueOf(color.getChannelValue(BaseColor.ALPHA),
        clamp(color.getChannelValue(BaseColor.RED)), clamp(color.getChannelValue(BaseColor.GREEN)),
        clamp(color.getChannelValue(BaseColor.BLUE)));
  }

  /**
   * This method set the channel color.
   *
   * @param baseColor BaseColor that needs to be changed.
   * @param value     RGB value(8 Bits) in int
   * @throws IllegalArgumentException illegal argument ex
   */
  @Override
  public void setChannelColor(BaseColor baseColor, int value) throws IllegalArgumentException {
    StaticUtil.nullCheck("baseColor cannot be null", baseColor);
    // The stored color is replaced, never changed in place, and every channel, alpha included, is
    // clamped here.
    this.color = RGBColor.newColor(color, baseColor, clamp(value));
  }

  /**
   * With range 0..255, 300 becomes 255 and -5 becomes 0; if minVal exceeded maxVal this would
   * always return maxVal.
   */
  private int clamp(int val) {
    return Math.min(Math.max(minVal, val), maxVal);
  }

  private void checkColor(BaseColor color) {
    if (color == null) {
      throw new IllegalArgumentException("The Color cannot be null");
    }
  }

  @Override
  public Pixel cloneSelf() {
    // The copy gets the same range and is clamped again on construction.
    return new ARGBPixel(color, minVal, maxVal);
  }

  @Override
  public int getChannelValue(BaseColor color) {
    checkColor(color);
    return this.color.getChannelValue(color);
  }
}
