package controller;

import model.VerticalDirection;

/**
 * Used to delegate methods for view to call images to create ImageGUI, as well as
 * a functional interface for the appropiate commands.
 */
public interface FeatureOperation {
  /**
   * Call this method to create a new layer. Will not block any input, would
   * fail siliently if duplicated layer name is given.
   */
  void createLayer();

  /**
   * Call this method to change the current layer to a different one.
   *
   * @param layerName name of layer to switch to.
   * @throws IllegalArgumentException when the given layer name does not match any layers
   */
  void switchToLayer(String layerName) throws IllegalArgumentException;

  /**
   * Will delete a layer from the model, and its associated string from the UI.
   */
  void deleteLayer();

  /**
   * Will toggle the visibility of the current layer.
   */
  void visibilityToggle();

  /**
   * Will load an image to a given layer.
   */
  void loadImage();

  /**
   * Will load an image to a given layer, using a given MultiLayer image Representation.
   */
  void loadLayers();

  /**
   * Will filter an image that is not null. If its null, throw exception.
   * */
  void filterImage(String filterName);

  /**
   * Will create a mosacic from the image.
   */
  void mosaic();

  /**
   * Will downScale the image.
   */
  void downscale();

  /**
   * Will save the image.
   */
  void save();

  /**
   * Will export the multi layer image.
   */
  void export();

  /**
   * Shows a help message when needed.
   */
  void help();

  /**
   * Moves a layer up or down depending on which click was given.
   */
  void moveLayer(VerticalDirection direction);

  /**
   * Switches to Layer a little above or a little below the current one,
   * used to assist moveLayer feature.
   */
  void switchLayer(VerticalDirection direction);
}
