package model.checkerboard;

import model.util.StaticUtil;

/**
 * This interface contains the fundamental details about colors.
 */
public interface RGBColor {

  /**
   * This method helps to get the value of set of color traits which can be described by a enum with the whole enum having the minimum var and maximum var as range.
   *
   * @param color the color enum type which specifies the particular base color whose value is needed
   * @return the particular value of the color
   */
  int getChannelValue(BaseColor color);


  /**
   * Get a new color with the alpha channel set to 255.
   *
   * @param red   red value
   * @param green green value
   * @param blue  blue value
   * @return return new RGBColor
   */
  public static RGBColor valueOf(int red, int green, int blue) {
    return valueOf(255, red, green, blue);
  }

  /**
   * Get a new color.
   *
   * @param alpha alpha value
   * @param red   red value
   * @param green green value
   * @param blue  blue value
   * @return return new RGBColor
   */
  public static RGBColor valueOf(int alpha, int red, int green, int blue) {
    // The lambda captures the four ints, so the color can never change. Values are not range
    // checked here, and a null channel throws.
    return color -> {
      StaticUtil.nullCheck("BaseColor cannot be null", color);
      switch (color) {
        case ALPHA:
          return alpha;
        case RED:
          return red;
        case GREEN:
          return green;
        case BLUE:
          return blue;
        default:
          throw new IllegalStateException("Unexpected value: " + color);
      }
    };
  }

  /**
   * This method is used to retrive a new RGBColor with a particular colorbase set to some particular value, This method is used to get around immutable problem of RGBColor Objects.
   *
   * @param color   the base RGBColor
   * @param channel the ColorBase
   * @param val     the new Value
   * @return new RGBColor with one of the property changed to other value.
   */
  public static RGBColor newColor(RGBColor color, BaseColor channel, int val) {
    // All four channels are read first and only one is replaced, leaving the source color
    // untouched. For example, valueOf(10, 20, 30) with BLUE set to 99 gives alpha 255, red 10,
    // green 20, blue 99.
    StaticUtil.nullCheck("color or type cannot be null", color, channel);

    int alpha = color.getChannelValue(BaseColor.ALPHA);
    int red = color.getChannelValue(BaseColor.RED);
    int green = color.getChannelValue(BaseColor.GREEN);
    int blue = color.getChannelValue(BaseColor.BLUE);
    switch (channel) {
      case ALPHA:
        alpha = val;
        break;
      case RED:
        red = val;
        break;
      case GREEN:
        green = val;
        break;
      case BLUE:
        blue = val;
        break;
      default:
        // Unreachable while BaseColor keeps its four constants.
        throw new IllegalStateException("Unexpected value: " + channel);
    }
    return RGBColor.valueOf(alpha, red, green, blue);
  }
}
