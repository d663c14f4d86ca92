package model;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract implementation of MultiLayerFilterModel, this implementation can be used to support
 * different types of ImageFile types on different layers. However, each class which extends this
 * class must use ImageFilterModel types.
 *
 * @param <T> a class implementation of ImageFilterModel
 */
public abstract class AbstractMultiLayerArrayModel<T extends ImageFilterModel> implements
    MultiLayerFilterModel {
  /**
   * Index 0 is the top layer, and higher indices lie further down.
   */
  protected final List<PairMV> models;

  /**
   * Index of the selected layer; it stays 0 while there are no layers.
   */
  protected int layerPointer;

  /**
   * The PairMV class is a wrapper class that includes a ImageFilterModel model, and a boolean,
   * which adds functionality to the verbose current layer operations, and visibility operations.
   */
  protected class PairMV {
    private T model;
    private boolean visibility;

    protected PairMV(T model) {
      this.model = model;
      // New layers start visible.
      this.visibility = true;
    }

    protected T getModel() {
      return this.model;
    }

    protected boolean getVisibility() {
      return visibility;
    }

    protected void toggleVisibility() {
      this.visibility = !this.visibility;
    }

    /**
     * Swaps contents rather than list positions, so each PairMV object keeps its index.
     */
    protected void exchangePair(PairMV pairMV) {
      T tempModel = model;
      boolean visibility = this.visibility;
      this.model = pairMV.model;
      this.visibility = pairMV.visibility;
      pairMV.model = tempModel;
      pairMV.visibility = visibility;
    }
  }

  protected AbstractMultiLayerArrayModel() {
    this.models = new ArrayList<>();
    this.layerPointer = 0;
  }

  /**
   * Create a ImageFilterModel for a specific type of ImageFile.
   */
  protected abstract T createModel();

  protected void checkCurrentLayer() throws IllegalStateException {
    // Every use of layerPointer relies on this check, since the pointer is 0 even when the list is
    // empty.
    if (models.size() == 0) {
      throw new IllegalStateException("No layer has been created yet.");
    }
  }

  protected void checkLayerIndex(int layerIndex) throws IllegalArgumentException {
    if (layerIndex < 0 || layerIndex >= this.layerLength()) {
      throw new IllegalArgumentException("invalid layer index");
    }
  }

  /**
   * load image, uses the loadImage implementation that is found in the ImageFilterable interface.
   *
   * @param loader about an image.
   * @throws IllegalArgumentException if given loader cannot resolve an image or loader is null.
   * @throws IllegalStateException    if no layer has been created yet.
   */
  @Override
  public void loadImage(ImageLoader loader) throws IllegalArgumentException, IllegalStateException {
    this.checkCurrentLayer();
    models.get(this.layerPointer).getModel().loadImage(loader);
  }

  /**
   * filters an image, uses the filter implementation that is found in the ImageFilterable
   * interface.
   *
   * @param filterPattern the filter to use on the image.
   * @throws IllegalArgumentException if image cannot be filtered, or by the given filterPattern.
   * @throws IllegalStateException    if no image has been loaded yet.
   */
  @Override
  public void filter(ImageFilter filterPattern) throws IllegalArgumentException,
      IllegalStateException {
    this.checkCurrentLayer();
    if (filterPattern == null) {
      throw new IllegalArgumentException("Invalid Filter Pattern");
    }
    models.get(this.layerPointer).getModel().filter(filterPattern);
  }

  /**
   * Filters the image at the given layer index. This implementation uses the implementation found
   * in ImageFilterable found in the ImageFilterableModel object or its subclasses found at each
   * layer.
   */
  @Override
  public void filter(ImageFilter filterPattern, int index) throws IllegalArgumentException,
      IllegalStateException {
    this.checkCurrentLayer();
    this.checkLayerIndex(index);
    models.get(index).getModel().filter(filterPattern);

  }

  @Override
  public ImageModelObserver getLayerImage(int layerIndex) throws IllegalStateException {
    this.checkCurrentLayer();
    this.checkLayerIndex(layerIndex);
    // A layer without an image is rejected before it is wrapped.
    if (!models.get(layerIndex).getModel().hasLoaded()) {
      throw new IllegalStateException("No image has been loaded to this layer yet");
    }
    return new ObserveImageLayer(models.get(layerIndex).getModel());
  }

  /**
   * Creates a new layer at the top (index 0), shifting all of the other layers down while the
   * current layer stays selected. Any model created with this method has the same class type as
   * any other model at a layer. I.e if a new model is created, and all of the other layers have
   * ExtendedFilterableImageModel, this new model will also be an ExtendedFilterableImageModel.
   */
  @Override
  public void createLayer() {
    if (models.size() == 0) {
      // The first layer sits at index 0, which the pointer already holds.
      this.models.add(new PairMV(createModel()));
    } else {
      this.models.add(0, new PairMV(createModel()));
      // Inserting at 0 shifts every layer down by one, so the pointer follows to keep the same
      // layer selected.
      this.layerPointer++;
    }
  }

  @Override
  public int currentLayer() throws IllegalStateException {
    this.checkCurrentLayer();
    return this.layerPointer;
  }

  @Override
  public int layerLength() {
    return this.models.size();
  }

  @Override
  public boolean switchLayer(VerticalDirection direction) throws IllegalStateException {
    this.checkCurrentLayer();
    if (direction == null) {
      throw new IllegalArgumentException("given direction cannot be null");
    }
    switch (direction) {
      case UP:
        // UP moves toward index 0. At either end the pointer is unchanged and false is returned.
        if (this.layerPointer == 0) {
          return false;
        } else {
          this.layerPointer--;
          return true;
        }
      case DOWN:
        if (this.layerPointer == models.size() - 1) {
          return false;
        } else {
          this.layerPointer++;
          return true;
        }
      default:
        throw new IllegalArgumentException("Unexpected value: " + direction);
    }
  }

  @Override
  public boolean moveLayer(VerticalDirection direction) throws IllegalStateException {
    return this.moveHelper(direction, this.layerPointer);
  }

  @Override
  public boolean moveLayer(VerticalDirection direction, int index) throws IllegalStateException {
    return this.moveHelper(direction, index);
  }

  // moves the layer at index one step in the given direction, keeping the current layer pointer
  // on the same layer
  private boolean moveHelper(VerticalDirection direction, int index) {
    checkCurrentLayer();
    checkLayerIndex(index);

    switch (direction) {
      case UP:
        if (index == 0) {
          return false;
        } else {
          // The pointer follows the layer it selected. With [A, B, C] and B selected, moving B up
          // gives [B, A, C] with the pointer at 0. Moving C up instead gives [A, C, B] with the
          // pointer at 2, still on B.
          if (this.layerPointer == index - 1) {
            this.layerPointer++;
          } else if (this.layerPointer == index) {
            this.layerPointer--;
          }
          this.models.get(index - 1).exchangePair(this.models.get(index));
          return true;
        }
      case DOWN:
        if (index == models.size() - 1) {
          return false;
        } else {
          // Mirror of UP: a selected layer just below moves up one, and a selected moved layer
          // moves down one.
          if (this.layerPointer == index + 1) {
            this.layerPointer--;
          } else if (this.layerPointer == index) {
            this.layerPointer++;
          }
          this.models.get(index + 1).exchangePair(this.models.get(index));
          return true;
        }
      default:
        throw new IllegalArgumentException("Unexpected value: " + direction);
    }
  }

  @Override
  public boolean switchToLayer(int layer) throws IllegalStateException {
    checkCurrentLayer();
    // An out-of-range target returns false instead of throwing.
    if (layer < 0 || layer >= this.layerLength()) {
      return false;
    }
    int currentLayerIndex = currentLayer();
    if (currentLayerIndex == layer) {
      return true;
    } else if (currentLayerIndex - layer > 0) {
      // Steps one layer at a time; for example, going from 3 to 1 takes two UP switches.
      for (int i = 0; i < currentLayerIndex - layer; i++) {
        this.switchLayer(VerticalDirection.UP);
      }
      return true;
    } else {
      if (layer - currentLayerIndex <= 0) {
        return false;
      }
      for (int i = 0; i < layer - currentLayerIndex; i++) {
        this.switchLayer(VerticalDirection.DOWN);
      }
      return true;
    }
  }

  // implementation of deleteLayer()
  private void deleteLayerHelper() throws IllegalStateException {
    checkCurrentLayer();

    // When the top layer or the only layer is removed, the pointer stays 0. It lands on whichever
    // layer shifts into index 0, if any.
    if (this.layerPointer == 0 || this.models.size() <= 1) {
      if (this.models.size() > 1) {
        this.models.remove(this.layerPointer);
      } else {
        this.models.remove(0);
      }
    } else {
      // Otherwise the layer above becomes selected. With [A, B, C] and C selected, deletion leaves
      // [A, B] with B selected.
      this.models.remove(this.layerPointer);
      this.layerPointer--;
    }
  }

  @Override
  public void deleteLayer() throws IllegalStateException {
    this.deleteLayerHelper();
  }

  @Override
  public void deleteLayer(int index) throws IllegalStateException, IllegalArgumentException {
    this.checkCurrentLayer();
    this.checkLayerIndex(index);
    // Deleting the selected layer follows deleteLayer(). Deleting a layer above the selection
    // moves the pointer up one so it stays on the same layer. Deleting one below leaves the
    // pointer as is.
    if (this.layerPointer == index) {
      this.deleteLayerHelper();
    } else if (this.layerPointer > index) { // 0 1 2 3 4 [5]
      this.layerPointer--;
      this.models.remove(index);
    } else { // 0 1 2 3 [4] 5
      this.models.remove(index);
    }
  }

  @Override
  public boolean toggleVisibility() throws IllegalStateException {
    // Returns the visibility after toggling.
    checkCurrentLayer();
    this.models.get(layerPointer).toggleVisibility();
    return this.models.get(layerPointer).getVisibility();
  }

  @Override
  public boolean getVisibility(int layerIndex) throws IllegalArgumentException,
      IllegalStateException {
    checkCurrentLayer();
    checkLayerIndex(layerIndex);
    return this.models.get(layerIndex).getVisibility();
  }

}
