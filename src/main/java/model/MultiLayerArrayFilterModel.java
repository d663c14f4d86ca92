package model;

/**
 * Implementation of {@link AbstractMultiLayerArrayModel} which mimics most of the behavior of
 * {@link java.util.ArrayList}, but creates layers based on {@link SimpleImageFilterModel}.
 */
public class MultiLayerArrayFilterModel
    extends AbstractMultiLayerArrayModel<ImageFilterModel> {
  
  /**
   * Returns a fresh model on every call, so each starts with no image and none share state.
   */
  @Override
  protected ImageFilterModel createModel() {
    return new SimpleImageFilterModel();
  }
  
}
