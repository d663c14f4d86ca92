package model.checkerboard;

/**
 * This is a RGBPixel which implements Pixel.
 */
public class RGBPixel extends ARGBPixel {

  /**
   * This is a protected constructor used by PixelFactory.
   * @param color input
   * @param minVal min val
   * @param maxVal max val
   */
  protected RGBPixel(RGBColor color, int minVal, int maxVal) {
    // Alpha is forced to 255 here, though setChannelColor can still change it later.
    super(RGBColor.valueOf(color.getChannelValue(BaseColor.RED), color.getChannelValue(BaseColor.GREEN),
            color.getChannelValue(BaseColor.BLUE)), minVal, maxVal);
  }
}
