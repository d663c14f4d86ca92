package view.notify;

/**
 * A view that the model tells when what it shows may have changed, so the view can read the
 * model again and redraw the affected parts.
 */
public interface ViewNotify {

  /**
   * Tells this view that the visibility of a layer may have been toggled, so the button of that
   * layer is redrawn from the model.
   *
   * @param layer the index of the layer. it should be in [0,layer)
   * @throws IllegalArgumentException if there is no layer or if layer is out of bound
   */
  void notifyLayersButton(int layer) throws IllegalArgumentException;

  /**
   * Tells this view that the layers may have changed, so all of them are redrawn.
   */
  void notifyAllLayers();

  /**
   * Tells this view that the image of the top-most visible layer should be shown again.
   *
   * @throws IllegalStateException if the top layer is invalid or null
   */
  void notifyTopLayer() throws IllegalStateException;

  /**
   * Tells this view that the image at a layer may have changed.
   *
   * @param layer the index of the layer. it should be in [0,layer)
   * @throws IllegalArgumentException if there is no layer or if layer is out of bound
   */
  void notifyImageAtLayer(int layer) throws IllegalArgumentException;

  /**
   * Tells this view that everything may have changed, so the whole view is redrawn.
   */
  void notifyEveryone();
}
