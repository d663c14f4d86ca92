package model;

/**
 * Observer used to represent a multi-layer model.
 *
 * <p>Note that {@link #currentLayer()} and {@link #layerLength()} are two functions which
 * <b>NEED</b> to be implemented in order for other functions to have an effect.
 */
public interface MultiLayerFilterModelObserver {
  
  /**
   * Get the current selected layer index.
   * If there are no layers, throw an exception.
   *
   * @return current layer index
   * @throws IllegalStateException thrown when there are no layers
   */
  int currentLayer() throws IllegalStateException;
  
  /**
   * Get the total number of layers.
   *
   * @return total layers
   */
  int layerLength();
  
  /**
   * Get the visibility of a layer provided a layerIndex.
   *
   * @param layerIndex z index of layer
   * @return boolean of layer visibility
   * @throws IllegalArgumentException thrown when layerIndex is not within the range of
   *                                  {@link #layerLength()}
   * @throws IllegalStateException    thrown when there are no exiting layers
   */
  boolean getVisibility(int layerIndex) throws IllegalArgumentException, IllegalStateException;
  
  /**
   * Get the filterable image at a Z index provided by layerIndex.
   *
   * @param layerIndex that Z index of the layer
   * @return an immutable version of the interally stored image
   * @throws IllegalArgumentException thrown when layerIndex is not within the range of
   *                                  {@link #layerLength()}
   * @throws IllegalStateException    thrown when there are no exiting layers
   */
  ImageModelObserver getLayerImage(int layerIndex)
      throws IllegalArgumentException, IllegalStateException;
  
}
