package model;

/**
 * A sub-interface of {@link MultiLayerFilterModelObserver} which allows for modifying
 * multiple layers of images.
 *
 */
public interface MultiLayerFilterModel extends MultiLayerFilterModelObserver {
  
  /**
   * Create a new layer on top of the (visual) currently selected layer.
   * After creating the new layer, the just created layer will be selected.
   */
  void createLayer();
  
  /**
   * Switch layer views in the direction provided (either UP or DOWN). Does
   * nothing when there are no layers to switch, or if switching up at the top layer, or
   * if switching down at the bottom layer.
   *
   * @param direction direction to switch to
   * @return a boolean representing if an action was taken.
   * @throws IllegalStateException thrown when there are no layers
   */
  boolean switchLayer(VerticalDirection direction) throws IllegalStateException;
  
  /**
   * Switch layer view directly to the specified layer.
   *
   * @param layerIndex the layer index to change to.
   * @return a boolean representing if an action was taken
   * @throws IllegalStateException if there are no layers
   */
  boolean switchToLayer(int layerIndex) throws IllegalStateException;
  
  /**
   * Move the currently selected layer.
   * Currently selected layer will no longer be selected after call.
   *
   * @param direction direction to move layer
   * @return whether the movement was successful
   * @throws IllegalStateException thrown if there are no layers
   */
  boolean moveLayer(VerticalDirection direction) throws IllegalStateException;
  
  /**
   * Move the layer at the given index.
   *
   * @param direction direction to move layer
   * @param layerIndex the index of the layer to move
   * @return whether the movement was successful
   * @throws IllegalStateException thrown if there are no layers
   */
  boolean moveLayer(VerticalDirection direction, int layerIndex) throws IllegalStateException;
  
  /**
   * Delete the layer of specified index.
   *
   * @param layerIndex index to delete
   * @throws IllegalStateException thrown when there are no layers to delete
   */
  void deleteLayer(int layerIndex) throws IllegalStateException, IllegalArgumentException;
  
  /**
   * Delete the currently selected layer.
   *
   * @throws IllegalStateException thrown when there are no layers to delete
   */
  void deleteLayer() throws IllegalStateException;
  
  /**
   * Change the visibility of the current selected layer.
   *
   * @return the current visibility of the layer
   */
  boolean toggleVisibility() throws IllegalStateException;
  
  /**
   * Load an image to the current layer model.
   * As in {@link ImageFilterModel}, do NOT modify the image that is loaded.
   * This will replace previously stored image.
   *
   * @param loader the loaded image
   * @throws IllegalArgumentException thrown when loader is null or cannot be used.
   * @throws IllegalStateException    thrown when there are no layers.
   */
  void loadImage(ImageLoader loader) throws IllegalArgumentException, IllegalStateException;
  
  /**
   * Use a predetermined kernel from {@link model.ImageFilter} against the current layer's model
   * and store the result. Effectively a function call of the current layer's
   * {@link ImageFilterModel}'s
   * filter function.
   *
   * @param pattern a value from {@link model.ImageFilter} that will be applied to all
   *                color components.
   * @throws IllegalArgumentException thrown when pattern is null
   * @throws IllegalStateException    thrown when there is no current internal image, or there are no layers
   */
  void filter(ImageFilter pattern) throws IllegalArgumentException, IllegalStateException;
  
  /**
   * Apply a given {@link ImageFilter} to a given layerIndex's image.
   *
   * @param pattern    the filter pattern to apply
   * @param layerIndex the index to perform the filter on.
   * @throws IllegalArgumentException thrown if layer index does not exists, or pattern is null
   * @throws IllegalStateException    thrown if there are no layers
   */
  void filter(ImageFilter pattern, int layerIndex)
      throws IllegalArgumentException, IllegalStateException;
  
}
