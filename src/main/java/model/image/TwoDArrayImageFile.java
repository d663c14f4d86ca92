/*
 * Stores an image as a grid of Pixel objects, with channel bounds fixed when the image is created.
 * The nested builder fills the grid one cell at a time through PixelFactory. Once the grid builder
 * reports every cell set, it produces the image using the current pixel type's max and min. Reads
 * and writes look up the pixel at (y, x) and treat a null from the grid as an out-of-range index.
 */
package model.image;

import model.checkerboard.BaseColor;
import model.checkerboard.Pixel;
import model.checkerboard.PixelFactory;
import model.checkerboard.RGBColor;
import model.util.StaticUtil;
import model.util.grid.ArrayGrid;
import model.util.grid.Grid;
import model.util.grid.GridBuilder;

public class TwoDArrayImageFile implements ImageFile {
    private final Grid<Pixel> grid;
    private final int maxValue;
    private final int minValue;

    /**
     * The pixel type defaults to 8-bit ARGB and is read on each setRGBat call. Changing it affects
     * only pixels set after the change.
     */
    private static class ArrayImageFileBuilder implements ImageFileBuilder {
        private final GridBuilder<Pixel> builder;
        private PixelFactory.PixelType pixelType;

        private ArrayImageFileBuilder(int height, int width) throws IllegalArgumentException {
            this.builder = ArrayGrid.getBuilder(height, width);
            this.pixelType = PixelFactory.PixelType.ARGB_PIXEL_8_BIT;
        }

        @Override
        public void setRGBat(RGBColor color, int y, int x) throws IllegalArgumentException {
            // setElementAt returns false for a bad index, and this turns that into an exception.
            if (!this.builder.setElementAt(PixelFactory.create(pixelType, color), y, x)) {
                throw new IllegalArgumentException("Cannot set the element, bad index.");
            }
        }

        @Override
        public void setPixelType(PixelFactory.PixelType type) {
            StaticUtil.nullCheck("type of pixel cannot be null", type);
            this.pixelType = type;
        }

        @Override
        public ImageFile create() throws IllegalStateException {
            Grid<Pixel> createdGrid = this.builder.create();

            // The grid builder returns null while any cell is still unset.
            if (createdGrid == null)
                throw new IllegalStateException("Not all pixel has been initialized yet.");

            // The channel bounds come from the pixel type in effect when create is called.
            return new TwoDArrayImageFile(createdGrid, this.pixelType.getMax(), this.pixelType.getMin());
        }
    }

    protected TwoDArrayImageFile(Grid<Pixel> grid, int maxValue, int minValue) {
        this.grid = grid;
        this.maxValue = maxValue;
        this.minValue = minValue;
    }

    @Override
    public int getWidth() {
        return this.grid.getWidth();
    }

    @Override
    public int getHeight() {
        return this.grid.getHeight();
    }

    @Override
    public int getMaxValue() {
        return this.maxValue;
    }

    @Override
    public int getMinValue() {
        return this.minValue;
    }

    @Override
    public int getRGBat(BaseColor channel, int y, int x) throws IllegalArgumentException {
        Pixel pixel = this.grid.getElementAt(y, x);

        if (pixel == null)
            throw new IllegalArgumentException("invalid y or x index.");

        return pixel.getChannelValue(channel);
    }

    @Override
    public void setRGBat(int channelValue, BaseColor channel, int y, int x) throws IllegalArgumentException {
        Pixel pixel = this.grid.getElementAt(y, x);

        if (pixel == null)
            throw new IllegalArgumentException("invalid y or x index.");

        // Changes the pixel returned by the grid in place, not a copy.
        pixel.setChannelColor(channel, channelValue);
    }

    @Override
    public ImageFile cloneSelf() {
        // The grid is copied through its own cloneSelf, and the bounds are plain int values.
        return new TwoDArrayImageFile(this.grid.cloneSelf(), this.maxValue, this.minValue);
    }

    /**
     * Public entry point for building, because the builder's constructor is private. Arguments are
     * height first, then width.
     */
    public static ArrayImageFileBuilder getBuilder(int height, int width) {
        return new ArrayImageFileBuilder(height, width);
    }
}
