package model.filterableimage;

import model.checkerboard.PixelFactory;
import model.checkerboard.RGBColor;

/**
 * Builds a FilterableImage pixel by pixel. Coordinates are (y, x), and every pixel must be set
 * before create().
 */
public interface FilterableImageBuilder {
    /**
     * Initializes pixel at the indices (y, x)
     * @param color AARRGGBB value representing each channel(ALPHA, RED, GREEN, BLUE) value.
     * @param y y-index to set the pixel with a specific color
     * @param x x-index to set the pixel with a specific color
     * @throws IllegalArgumentException When index are out of bound.
     */
    void setRGBat(RGBColor color, int y, int x) throws IllegalArgumentException;

    /**
     * Sets pixel type of this builder.
     * @param type type of the pixel to be created
     */
    void setPixelType(PixelFactory.PixelType type);

    /**
     * Creates image with builder configuration if all pixel has been initialized.
     * Otherwise, it will throw an {@link IllegalStateException}
     * @return a new FilterableImage
     * @throws IllegalStateException
     */
    FilterableImage create() throws IllegalStateException;
}
