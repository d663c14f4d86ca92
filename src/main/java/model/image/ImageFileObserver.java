package model.image;

import model.checkerboard.BaseColor;

/**
 * Read-only view of an image. Coordinates are (y, x) with y < getHeight() and x < getWidth().
 */
public interface ImageFileObserver {
    /**
     * Used to get width of image.
     * @return width of image.
     */
    int getWidth();

    /**
     * Used to get height of image.
     * @return height of image.
     */
    int getHeight();

    /**
     * Returns maximum value for a given RGB component based on image implementation.
     * @return max value of a given RGB component.
     */
    int getMaxValue();

    /**
     * Returns minimum value for a given RGB component based on image implementation.
     * @return min value of a given RGB component.
     */
    int getMinValue();

    /**
     * Gets a given {@link RGBColor}'s information at the specified coordinate (y, x)
     * @param channel color channel to retrieve information about.
     * @param y y-coordinate of the specified position
     * @param x x-coordinate of the specified position
     * @return color values of the {@link Pixel} at position (y, x)
     * @throws IllegalArgumentException When x, y is out of specified range.
     */
    int getRGBat(BaseColor channel, int y, int x) throws IllegalArgumentException;
}
