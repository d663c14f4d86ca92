/*
 * Builds a FilterableImage by forwarding each pixel color and the pixel type to an array-backed
 * image builder. create then wraps the finished image in a SimpleFilterableImage. Pixels must all
 * be set before create is called.
 */
package model.filterableimage;

import model.checkerboard.PixelFactory;
import model.checkerboard.RGBColor;
import model.image.ImageFileBuilder;
import model.image.TwoDArrayImageFile;

abstract class AbstractFilterableImageBuilder implements FilterableImageBuilder {
    private final ImageFileBuilder imgBuilder;

    protected AbstractFilterableImageBuilder(int height, int width) {
        this.imgBuilder = TwoDArrayImageFile.getBuilder(height, width);
    }

    @Override
    public void setRGBat(RGBColor color, int y, int x) throws IllegalArgumentException {
        this.imgBuilder.setRGBat(color, y, x);
    }

    @Override
    public void setPixelType(PixelFactory.PixelType type) {
        this.imgBuilder.setPixelType(type);
    }

    /**
     * The inner builder throws IllegalStateException when any pixel is still unset, and this
     * method passes that exception on.
     */
    @Override
    public FilterableImage create() throws IllegalStateException {
        return new SimpleFilterableImage(this.imgBuilder.create());
    }
}
