/*
 * Joins reading, per-channel writing and cloning of an image, and adds a bounds check.
 */
package model.image;

import model.util.Cloning;

public interface ImageFile extends ImageFileObserver, ImageFileSetter, Cloning<ImageFile> {
    static boolean indexCheck(ImageFile img, int y, int x) {
        return y >= 0 && y < img.getHeight() && x >= 0 && x < img.getWidth();
    }
}
