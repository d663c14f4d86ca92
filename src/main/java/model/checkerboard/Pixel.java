package model.checkerboard;

import model.util.Cloning;

/**
 * This interface is used to represent the Pixel Color the checkerboard model represents.
 */
public interface Pixel extends RGBColor, Cloning<Pixel> {

  /**
   * This method set the channel color.
   *
   * @param color BaseColor that needs to be changed.
   * @param val   RGB value(8 Bits) in int
   * @throws IllegalArgumentException illegal argument ex
   */
  void setChannelColor(BaseColor color, int val) throws IllegalArgumentException;
}
