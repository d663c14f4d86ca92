/*
 * Presents an ImageModelObserver as an ImageFileObserver by forwarding each query unchanged to the
 * wrapped observer. Coordinates keep the same (y, x) order on both sides, and any
 * IllegalArgumentException from the model is passed on.
 */
package model.image;

import model.ImageModelObserver;
import model.checkerboard.BaseColor;

public class ImageFileObserverAdaptor implements ImageFileObserver {
    private final ImageModelObserver obs;

    public ImageFileObserverAdaptor(ImageModelObserver obs) {
        this.obs = obs;
    }

    @Override
    public int getWidth() {
        return this.obs.getWidth();
    }

    @Override
    public int getHeight() {
        return this.obs.getHeight();
    }

    @Override
    public int getMaxValue() {
        return this.obs.getMaxValue();
    }

    @Override
    public int getMinValue() {
        return this.obs.getMinValue();
    }

    @Override
    public int getRGBat(BaseColor channel, int y, int x) throws IllegalArgumentException {
        return this.obs.getRGBat(channel, y, x);
    }
}
