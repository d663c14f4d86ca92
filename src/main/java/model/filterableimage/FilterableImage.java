package model.filterableimage;

import model.filter.Filter;
import model.image.ImageFile;
import model.image.ImageFileObserver;

/**
 * An image that can be filtered in place and can hand out its underlying ImageFile.
 */
public interface FilterableImage extends ImageFileObserver {
    /**
     * This method is used to filter the value of {@link RGBColor} at every pixels of
     * current image.
     * @param filter the filter to filter all pixel of current image.
     */
    void filterImage(Filter filter);

    /**
     * @return an instance of {@link ImageFile}.
     */
    ImageFile getImage();
}
