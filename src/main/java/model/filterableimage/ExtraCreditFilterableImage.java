/*
 * Wraps a FilterableImage and adds two operations, mosaic and downscale, that each build a whole
 * new image and replace the held one. Mosaic keeps a random set of seed positions, assigns each
 * pixel to its nearest seed, and writes the seeds out through a fresh builder. Downscale maps each
 * source pixel to a target cell by floor scaling and writes each cell's average color. Filtering
 * and all reads are delegated to whatever image is held at the time of the call.
 */
package model.filterableimage;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import model.checkerboard.BaseColor;
import model.checkerboard.RGBColor;
import model.filter.Filter;
import model.image.ImageFile;
import model.image.ImageFileBuilder;
import model.image.TwoDArrayImageFile;
import model.util.SeededData;
import model.util.SeededDataImpl;

public class ExtraCreditFilterableImage implements ExtendedFilterableImage {
    /**
     * Not final, because mosaicImage and downscale replace it with their result.
     */
    private FilterableImage grid;

    public ExtraCreditFilterableImage(ImageFile img) {
        this.grid = new SimpleFilterableImage(img);
    }

    @Override
    public void filterImage(Filter filter) {
        this.grid.filterImage(filter);
    }

    @Override
    public void mosaicImage(int seed) throws IllegalArgumentException {
        if (seed < 1)
            throw new IllegalArgumentException("Invalid seed");

        // Caps the seed count at the pixel count so the removal loop can stop. For example, a 3×2
        // image with seed 10 uses 6 seeds.
        if (seed > this.getHeight() * this.getWidth()) {
            seed = getWidth() * getHeight();
        }

        // Starts with one candidate seed per pixel, created in row-major order.
        List<SeededData> seededDataList = new ArrayList<>(getWidth() * getHeight());
        for (int i = 0; i < this.getHeight(); i++) {
            for (int j = 0; j < this.getWidth(); j++) {
                seededDataList.add(new SeededDataImpl(i, j));
            }
        }

        Random r = new Random();

        // Random removals leave exactly seed entries at distinct positions. ArrayList removal
        // keeps the survivors in their row-major order.
        while (seededDataList.size() > seed) {
            seededDataList.remove(r.nextInt(seededDataList.size()));
        }

        // Only a strictly smaller distance replaces the current best, so on a tie the seed earlier
        // in the list wins.
        for (int i = 0; i < this.grid.getHeight(); i++) {
            for (int j = 0; j < this.grid.getWidth(); j++) {
                // Calculates the closest seed data
                int closestSeed = 0;
                double distClosest = seededDataList.get(0).distanceFrom(i, j);
                double tempDist;
                for (int sd = 0; sd < seededDataList.size(); sd++) {
                    tempDist = seededDataList.get(sd).distanceFrom(i, j);
                    if (distClosest > tempDist) {
                        closestSeed = sd;
                        distClosest = tempDist;
                    }

                    // No distance can be smaller than zero, so the scan stops early.
                    if (distClosest == 0)
                        break;
                }

                // Adds current pixel to the closest seed data
                RGBColor color = RGBColor.valueOf(this.grid.getRGBat(BaseColor.ALPHA, i, j),
                        this.grid.getRGBat(BaseColor.RED, i, j),
                        this.grid.getRGBat(BaseColor.GREEN, i, j),
                        this.grid.getRGBat(BaseColor.BLUE, i, j));
                seededDataList.get(closestSeed).addPixel(i, j, color);
            }
        }

        // Each pixel was added to exactly one seed above, so together the seeds cover every
        // position that create needs to have set.
        ImageFileBuilder newImage = TwoDArrayImageFile.getBuilder(this.getHeight(), this.getWidth());
        for (SeededData seededData : seededDataList) {
            seededData.setAllToAverage(newImage);
        }

        // Any earlier filtering is already part of the pixel values read above.
        this.grid = new SimpleFilterableImage(newImage.create());
    }

    /**
     * Used to downscale given image to a specific width and height
     *
     * @param width  new width of the image
     * @param height new height of the image
     * @throws IllegalArgumentException when height or width is larger than current image.
     */
    @Override
    public void downscale(int width, int height) throws IllegalArgumentException {
        // Equal sizes pass this check; only a size larger than the current one is rejected.
        if (width > this.getWidth() ||
            height > this.getHeight())
            throw new IllegalArgumentException("Cannot upscale");

        // Both factors are at most 1. For example, going from 10 rows to 4 gives 0.4.
        double yScale = ((double) height) / this.getHeight();
        double xScale = ((double) width) / this.getWidth();

        int y; // ypos of the new image
        int x; // xpos of the new image

        SeededData[][] sd = new SeededData[height][width];

        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                sd[i][j] = new SeededDataImpl(i, j);
            }
        }

        for (int i = 0; i < this.getHeight(); i++) {
            for (int j = 0; j < this.getWidth(); j++) {
                // With a factor of 0.4, source rows 0–2 map to row 0, rows 3–4 to 1, rows 5–7 to
                // 2, and rows 8–9 to 3. Because the factor is at most 1 and i is below the old
                // height, y stays below the new height.
                y = (int) Math.floor(i * yScale);
                x = (int) Math.floor(j * xScale);

                RGBColor color = RGBColor.valueOf(this.grid.getRGBat(BaseColor.ALPHA, i, j),
                                                  this.grid.getRGBat(BaseColor.RED, i, j),
                                                  this.grid.getRGBat(BaseColor.GREEN, i, j),
                                                  this.grid.getRGBat(BaseColor.BLUE, i, j));

                // The added pixel need to be in the index of the previous image
                sd[y][x].addPixel(i, j, color);
            }
        }
        // Writes an average color at every one of the height×width positions, so create finds all
        // pixels set.
        ImageFileBuilder newImage = TwoDArrayImageFile.getBuilder(height, width);
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                newImage.setRGBat(sd[i][j].avgOfSeed(), i, j);
            }
        }

        this.grid = new SimpleFilterableImage(newImage.create());
    }

    /**
     * This and the accessors below read from the image held now, which reflects any earlier mosaic
     * or downscale.
     */
    @Override
    public ImageFile getImage() {
        return grid.getImage();
    }

    @Override
    public int getWidth() {
        return grid.getWidth();
    }

    @Override
    public int getHeight() {
        return grid.getHeight();
    }

    @Override
    public int getMaxValue() {
        return grid.getMaxValue();
    }

    @Override
    public int getMinValue() {
        return grid.getMinValue();
    }

    @Override
    public int getRGBat(BaseColor channel, int y, int x) throws IllegalArgumentException {
        return this.grid.getRGBat(channel, y, x);
    }
}
