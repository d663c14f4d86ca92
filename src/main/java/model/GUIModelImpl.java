/*
 * Presents a layered image model to the GUI and keeps registered views in step with it: each call
 * is forwarded to one internal layer model, and after the mutating calls every registered
 * ViewNotify is told which parts to redraw. The model is always updated before any view is
 * notified, so a view that reads back through currentLayer() or getLayerImage() sees the new
 * state. Reads such as layerLength, getVisibility and getLayerImage pass straight through with no
 * notification.
 */
package model;

import java.util.ArrayList;
import java.util.List;

import model.util.StaticUtil;

import view.notify.ViewNotify;

/**
 * Class which implements the faded model required by {@link GUIOperationalModel}.
 * It uses delegation to call functions on multi-layers and notify views,
 * while hiding certain parts of the model.
 */
public class GUIModelImpl implements GUIOperationalModel {
  
  /**
   * Views in registration order; there is no duplicate check, so a view added twice is notified
   * twice per event.
   */
  private final List<ViewNotify> notifyList;
  private final ExtendedMultiLayerFilterImageModel layerModel;
  
  /**
   * Sole constructor for {@link GUIModelImpl}.
   */
  public GUIModelImpl() {
    this.notifyList = new ArrayList<>();
    this.layerModel = new ExtendedMutiLayerImageModel();
  }
  
  @Override
  public void addNotifier(ViewNotify notify) throws IllegalArgumentException {
    // Rejects null here so the notify loops below never reach a null entry.
    StaticUtil.nullCheck("notify cannot be null", notify);
    notifyList.add(notify);
  }
  
  @Override
  public void createLayer() {
    layerModel.createLayer();
    for (ViewNotify notify : notifyList) {
      // A new layer changes the layer list, so views refresh it along with the top-layer display.
      notify.notifyAllLayers();
      notify.notifyTopLayer();
    }
  }
  
  @Override
  public int currentLayer() throws IllegalStateException {
    return layerModel.currentLayer();
  }
  
  @Override
  public int layerLength() {
    return layerModel.layerLength();
  }
  
  @Override
  public boolean switchLayer(VerticalDirection direction) throws IllegalStateException {
    boolean success = layerModel.switchLayer(direction);
    for (ViewNotify notify : notifyList) {
      // Views are notified whether or not the switch happened; currentLayer() is read after the
      // switch, so it names the newly selected index.
      notify.notifyImageAtLayer(currentLayer());
      notify.notifyAllLayers();
    }
    return success;
  }
  
  @Override
  public boolean switchToLayer(int layer) throws IllegalStateException {
    boolean success = layerModel.switchToLayer(layer);
    for (ViewNotify notify : notifyList) {
      // Uses the requested index rather than currentLayer(), and notifies regardless of the
      // returned result.
      notify.notifyImageAtLayer(layer);
    }
    return success;
  }
  
  @Override
  public boolean moveLayer(VerticalDirection direction) throws IllegalStateException {
    boolean result = layerModel.moveLayer(direction);
    // Views are refreshed only when a layer actually moved.
    if (result) {
      for (ViewNotify notify : notifyList) {
        notify.notifyAllLayers();
        notify.notifyTopLayer();
      }
    }
    return result;
  }
  
  @Override
  public boolean moveLayer(VerticalDirection direction, int index) throws IllegalStateException {
    // Moves by index without notifying any view.
    return layerModel.moveLayer(direction, index);
  }
  
  @Override
  public void deleteLayer(int index) throws IllegalStateException, IllegalArgumentException {
    layerModel.deleteLayer(index);
    for (ViewNotify notify : notifyList) {
      notify.notifyAllLayers();
      // currentLayer() is read after the deletion, so views show whichever layer the model
      // selected afterwards.
      notify.notifyImageAtLayer(currentLayer());
    }
  }
  
  @Override
  public void deleteLayer() throws IllegalStateException {
    layerModel.deleteLayer();
    for (ViewNotify notify : notifyList) {
      notify.notifyAllLayers();
      notify.notifyTopLayer();
    }
  }
  
  @Override
  public boolean toggleVisibility() throws IllegalStateException {
    boolean vis = layerModel.toggleVisibility();
    for (ViewNotify notify : notifyList) {
      notify.notifyTopLayer();
      // Refreshes the selected layer's button so its shown visibility matches the toggled state
      // returned below.
      notify.notifyLayersButton(currentLayer());
    }
    return vis;
  }
  
  @Override
  public boolean getVisibility(int layerIndex)
      throws IllegalArgumentException, IllegalStateException {
    return layerModel.getVisibility(layerIndex);
  }
  
  @Override
  public void loadImage(ImageLoader loader)
      throws IllegalArgumentException, IllegalStateException {
    layerModel.loadImage(loader);
    for (ViewNotify notify : notifyList) {
      notify.notifyImageAtLayer(currentLayer());
    }
  }
  
  @Override
  public void filter(ImageFilter filterPattern)
      throws IllegalArgumentException, IllegalStateException {
    layerModel.filter(filterPattern);
    for (ViewNotify notify : notifyList) {
      notify.notifyTopLayer();
    }
  }
  
  @Override
  public void filter(ImageFilter filterPattern, int index)
      throws IllegalArgumentException, IllegalStateException {
    layerModel.filter(filterPattern, index);
  }
  
  @Override
  public ImageModelObserver getLayerImage(int layerIndex)
      throws IllegalArgumentException, IllegalStateException {
    return layerModel.getLayerImage(layerIndex);
  }
  
  @Override
  public void mosaic(int layer, int seed) throws IllegalArgumentException {
    layerModel.mosaic(layer, seed);
    for (ViewNotify notify : notifyList) {
      notify.notifyTopLayer();
    }
  }
  
  @Override
  public void downscale(int width, int height) throws IllegalArgumentException {
    layerModel.downscale(width, height);
    for (ViewNotify notify : notifyList) {
      notify.notifyTopLayer();
    }
  }
  
}
