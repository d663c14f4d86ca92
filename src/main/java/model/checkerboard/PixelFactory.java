package model.checkerboard;

import model.util.StaticUtil;

/**
 * This is the pixel factory used to create pixels with the given type the supported types are present as a enum PixelType.
 */
public class PixelFactory {

  /**
   * Pixels are only made through the static create method.
   */
  private PixelFactory() {
  }

  /**
   * This enum helps to create pixels with given pixel types.
   */
  public enum PixelType {
    /**
     * Both types clamp red, green and blue into 0..255.
     */
    RGB_PIXEL_8_BIT(0, 255),
    ARGB_PIXEL_8_BIT(0, 255);
    private final int min;
    private final int max;

    PixelType(int min, int max) {
      this.min = min;
      this.max = max;
    }

    /**
     * The new Pixel min value.
     *
     * @return the minimum value it can set the pixel to.
     */
    public int getMin() {
      return min;
    }

    /**
     * The new Pixel max value.
     *
     * @return the maximum value it can set the pixel to.
     */
    public int getMax() {
      return max;
    }
  }

  /**
   * This method is used to create a color with given color and type of pixel given.
   *
   * @param type  the type of Pixel it should be
   * @param color the color of Pixel
   * @return new Pixel
   */
  public static Pixel create(PixelType type, RGBColor color) {
    StaticUtil.nullCheck("type or color cannot be null", type, color);
    switch (type) {
      case RGB_PIXEL_8_BIT:
        // This type discards the incoming alpha, so the result starts at alpha 255.
        return new RGBPixel(color, type.getMin(), type.getMax());
      case ARGB_PIXEL_8_BIT:
        return new ARGBPixel(color, type.getMin(), type.getMax());
      default:
        // Reached only if a PixelType constant is added without a case here.
        throw new IllegalStateException("Unexpected value: " + type);
    }
  }
}
