package model;

import java.util.HashSet;
import java.util.Set;

import model.image.ImageFile;

/**
 * The ExtendedMutiLayerImageModel is similar to the AbstractMultiLayerArrayModel. However it
 * is different because it supports ExtendedImageFilterModel's operations which supports a mosaic
 * effect, and a downscale effect.
 */
public class ExtendedMutiLayerImageModel
    extends AbstractMultiLayerArrayModel<ExtendedImageFilterModel>
    implements ExtendedMultiLayerFilterImageModel {
  private int height;
  private int width;

  public ExtendedMutiLayerImageModel() {
    super();
    // -1 means no reference size has been fixed yet.
    height = -1;
    width = -1;
  }

  @Override
  public void loadImage(ImageLoader loader) {
    checkCurrentLayer();
    ImageLoader multipleLoader = new MultipleLoader(loader);
    ImageFile img = multipleLoader.get();
    // Layers change index when others are created, deleted or moved, so the indices of layers
    // holding an image are read afresh on each load.
    Set<Integer> hasImage = new HashSet<>();
    for (int i = 0; i < layerLength(); i++) {
      if (models.get(i).getModel().hasLoaded()) {
        hasImage.add(i);
      }
    }
    // The size is checked unless the current layer is the only one holding an image; then the
    // loaded size becomes the new reference.
    if (height == -1) {
      height = img.getHeight();
      width = img.getWidth();
    } else if ((hasImage.size() != 1) || !(hasImage.contains(currentLayer()))) {
      if (img.getHeight() != height || img.getWidth() != width) {
        throw new IllegalArgumentException("trying to load an image of inconsistent size");
      }
    } else {
      height = img.getHeight();
      width = img.getWidth();
    }
    // The same wrapper is passed on, so its get() runs again inside the layer model.
    super.loadImage(multipleLoader);
  }

  @Override
  public void deleteLayer(int index) {
    super.deleteLayer(index);
    // With no layers left, the next load fixes a fresh size.
    if (super.layerLength() == 0) {
      this.height = -1;
      this.width = -1;
    }
  }

  @Override
  public void deleteLayer() {
    checkCurrentLayer();
    super.deleteLayer();
    if (super.layerLength() == 0) {
      this.height = -1;
      this.width = -1;
    }
  }

  @Override
  public void mosaic(int layer, int seed) throws IllegalArgumentException {
    // An empty model fails here too, since no index is valid.
    this.checkLayerIndex(layer);
    models.get(layer).getModel().mosaic(seed);
  }

  @Override
  public void downscale(int width, int height) throws IllegalArgumentException {
    this.checkCurrentLayer();
    for (int i = 0; i < this.layerLength(); i++) {
      // Layers without an image are skipped.
      if (this.models.get(i).getModel().hasLoaded()) {
        this.models.get(i).getModel().downscale(width, height);
        // Later loads are checked against the new size.
        this.width = width;
        this.height = height;
      }
    }
  }

  @Override
  protected ExtendedImageFilterModel createModel() {
    return new ExtendedFilterableImageModel();
  }

}
