package model.filterableimage;

/**
 * A FilterableImage with extra operations. Each operation replaces the whole image, so width and
 * height may change afterwards.
 */
public interface ExtendedFilterableImage extends FilterableImage {
    /**
     * Turns the image into a mosaic of tiles, each colored with the average color of its pixels.
     * @param seed number of randomly chosen tiles (capped at the number of pixels)
     * @throws IllegalArgumentException when seed is less than 1.
     */
    void mosaicImage(int seed) throws IllegalArgumentException;

    /**
     * Used to downscale given image to a specific width and height
     * @param width new width of the image
     * @param height new height of the image
     * @throws IllegalArgumentException when height or width is larger than current image.
     */
    void downscale(int width, int height) throws IllegalArgumentException;
}
