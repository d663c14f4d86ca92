package model.util;

import model.checkerboard.RGBColor;
import model.image.ImageFileBuilder;

/**
 * this interface represent a data set with a seed.
 * the purpose of this interface is to ensure a processing procedure
 * related to a seed.
 *
 */
public interface SeededData {
  /**
   * this method gets the average color value based on the seed.
   *
   * @return the RGB color value calculated from the seed.
   * @throws IllegalStateException if this dateSet is empty.
   */
  RGBColor avgOfSeed() throws IllegalStateException;

  /**
   * adds the pixel.
   *
   * @param y     the y address of the pixel.
   * @param x     the x address of the pixel.
   * @param color the RGB color assigned to this pixel.
   * @throws IllegalArgumentException if the color is null or if the x or y parameter is invalid.
   */
  void addPixel(int y, int x, RGBColor color) throws IllegalArgumentException;

  /**
   * calculates the distance from this seed and a given part of this seeded data set.
   *
   * @param y the y address of the pixel.
   * @param x the x address of the pixel.
   * @return the distance from this seed and a given part of this seeded data set.
   */
  double distanceFrom(int y, int x);

  /**
   * this method uses the average value of the seeded data set to replace the data,
   * for each part of this seeded data set to the average RGB value:
   * ei for all the pixels in this seeded data set.
   *
   * @param img the image builder that will update the value of the seeded data set.
   * @throws IllegalArgumentException if the image builder is null.
   */
  void setAllToAverage(ImageFileBuilder img) throws IllegalArgumentException;
}
