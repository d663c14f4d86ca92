package model;

/**
 * Subinterface of {@link ImageModelObserver}, used to apply functions to the internal image.
 *
 */
public interface ImageFilterModel extends ImageModelObserver {
  
  /**
   * Load an image to the internal model.
   * Requirement is NOT TO modify the image that is loaded, replacing anything
   * previously loaded in this model.
   *
   * @param loader the loaded image
   * @throws IllegalArgumentException thrown when loader is null or cannot be used as a FilterableImage
   */
  void loadImage(ImageLoader loader) throws IllegalArgumentException;
  
  /**
   * Use a pre-determined kernel from {@link ImageFilter} against the internal image
   * and store the result. Allows for results to be written back into memory.
   *
   * @param filterPattern a value from {@link ImageFilter} whose kernel will be applied
   * @throws IllegalArgumentException thrown when filterPattern is not usable
   * @throws IllegalStateException    thrown when there is no internal image
   */
  void filter(ImageFilter filterPattern) throws IllegalArgumentException, IllegalStateException;
  
}
