package model.util;

import java.util.ArrayList;
import java.util.List;

import model.checkerboard.BaseColor;
import model.checkerboard.RGBColor;
import model.image.ImageFileBuilder;

/**
 * this class represents a data set with a seed.
 * the purpose of this class is to ensure a processing procedure
 * related to a seed.
 *
 */
public class SeededDataImpl implements SeededData {

  /**
   * this is an immutable pair.
   * this pair have x and y in it and a RGB triple color.
   */
  private static class TripleStruct {
    private final int x;
    private final int y;
    private final RGBColor color;

    /**
     * Arguments come in y-then-x order, the same as addPixel, though the fields are assigned x
     * first.
     */
    private TripleStruct(int y, int x, RGBColor c) {
      this.x = x;
      this.y = y;
      this.color = c;
    }
  }

  /**
   * the coordinate of the seed.
   */
  private final int xSeed;
  /**
   * the coordinate of the seed.
   */
  private final int ySeed;
  /**
   * a list to save the date set.
   */
  private final List<TripleStruct> pixels;

  /**
   * constructs a data set base on a given seed.
   * dataSet x is used to fill the x empty.
   * dataSet y is used to fill the y empty.
   *
   * @param y assigned integer value to y.
   * @param x assigned integer value to x.
   */
  public SeededDataImpl(int y, int x) {
    this.xSeed = x;
    this.ySeed = y;
    this.pixels = new ArrayList<>();
  }

  @Override
  public RGBColor avgOfSeed() throws IllegalStateException {
    return avgOfSeedHelper();
  }

  /**
   * this method gets the average color value based on the seed.
   *
   * @return the RGB color value calculated from the seed.
   * @throws IllegalStateException if this dateSet is empty.
   */
  private RGBColor avgOfSeedHelper() {
    // The average of no pixels is undefined, so an empty set throws rather than returning a color.
    if (pixels.size() == 0) {
      throw new IllegalStateException("Cannot get the average of empty list");
    }

    int red = 0;
    int blue = 0;
    int green = 0;
    int alpha = 0;
    for (TripleStruct cur : pixels) {
      red += cur.color.getChannelValue(BaseColor.RED);
      blue += cur.color.getChannelValue(BaseColor.BLUE);
      green += cur.color.getChannelValue(BaseColor.GREEN);
      alpha += cur.color.getChannelValue(BaseColor.ALPHA);
    }
    // Integer division truncates each channel. For example, red values 10 and 13 sum to 23, and 23
    // / 2 gives 11.
    red /= pixels.size();
    blue /= pixels.size();
    green /= pixels.size();
    alpha /= pixels.size();
    // valueOf takes alpha first, then red, green and blue.
    return RGBColor.valueOf(alpha, red, green, blue);
  }

  @Override
  public void addPixel(int y, int x, RGBColor color) throws IllegalArgumentException {
    StaticUtil.nullCheck("Color cannot be null", color);
    pixels.add(new TripleStruct(y, x, color));
  }

  @Override
  public double distanceFrom(int y, int x) {
    // The seed's own position returns 0 without computing a root. Otherwise this is the Euclidean
    // distance: seed (y 0, x 0) to (y 3, x 4) gives 5.
    if (xSeed == x && ySeed == y) {
      return 0;
    }
    return Math.sqrt(Math.pow(xSeed - x, 2) + Math.pow(ySeed - y, 2));
  }

  @Override
  public void setAllToAverage(ImageFileBuilder img) throws IllegalArgumentException, IllegalStateException {
    StaticUtil.nullCheck("Builder cannot be null", img);
    // The average is computed once, before any write. An empty set throws here and leaves the
    // builder untouched.
    RGBColor avg = avgOfSeedHelper();
    for (TripleStruct pixel : pixels) {
      img.setRGBat(avg, pixel.y, pixel.x);
    }
  }
}
