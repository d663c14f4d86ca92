package model.image;

import model.checkerboard.BaseColor;

/**
 * Per-channel write access to an image. Coordinates are (y, x), and out-of-range indices throw.
 */
public interface ImageFileSetter {
    /**
     * Sets the given {@link BaseColor} of the specified {@link Pixel} at (y, x) to the given channelValue
     * @param channelValue value to be set as the {@link BaseColor} of a {@link Pixel}.
     * @param channel color channel to set information about.
     * @param y y-coordinate of the specified position.
     * @param x x-coordinate of the specified position.
     * @throws IllegalArgumentException When x, y is out of specified range.
     */
    void setRGBat(int channelValue, BaseColor channel, int y, int x) throws IllegalArgumentException;
}
