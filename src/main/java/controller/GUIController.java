package controller;

import controller.imageloader.SimpleLoaderFactory;
import controller.imageloader.imageparsing.FileType;
import controller.util.DoubleTrackedData;
import controller.util.DoubleTrackedDataImpl;

import java.util.Map;

import model.GUIModelImpl;
import model.GUIOperationalModel;
import model.ImageFilter;
import model.VerticalDirection;
import model.util.StaticUtil;

import view.GUIOperationsView;
import view.GUIOperationsViewImpl;

/**
 * controller for the GUI.
 */
public class GUIController implements Controller, FeatureOperation {
  /**
   * Layer names, indexed the same as the model's layers; createLayer, deleteLayer, moveLayer and
   * loadLayers keep the name index, the view's layer index and the model's layer index aligned.
   */
  private final GUIOperationalModel operationalModel;
  private final GUIOperationsView view;
  private final DoubleTrackedData data;

  /**
   * default constructor.
   */
  public GUIController() {
    operationalModel = new GUIModelImpl();
    view = new GUIOperationsViewImpl(this, operationalModel);
    data = new DoubleTrackedDataImpl();
  }

  /**
   * constructs a controller with given model and view.
   *
   * @param model model
   * @param view  view
   * @throws IllegalArgumentException if any input is null
   */
  public GUIController(GUIOperationalModel model, GUIOperationsView view)
          throws IllegalArgumentException {
    StaticUtil.nullCheck("model or view cannot be null", model, view);
    operationalModel = model;
    this.view = view;
    data = new DoubleTrackedDataImpl();
  }

  /**
   * runs the program with controller. can only be run once.
   *
   * @throws IllegalStateException if any exception occurred and the controller cannot run.
   */
  @Override
  public void run() throws IllegalStateException {
    view.start();
  }

  /**
   * deprecated; does nothing in this controller.
   *
   * @param command      command
   * @param modelCommand modelCommand
   */
  @Override
  @Deprecated
  public void addCommand(String command, ControllerCommand modelCommand)
          throws IllegalArgumentException {
    // A no-op: this controller never uses the command table.
    return;
  }

  /**
   * creates a new layer.
   */
  @Override
  public void createLayer() {
    String layerName = view.getInputPopUp("input the new layer name:");
    if (layerName == null) {
      return;
    }
    // Names are the lookup keys for layer indices, so a duplicate is refused before anything
    // changes.
    if (data.hasString(layerName)) {
      view.sendErrorPopUp("the layer name already exists");
      return;
    }
    // Data, view and model each gain one layer here, so their indices stay aligned.
    data.putTop(layerName);
    view.addLayer(layerName);
    operationalModel.createLayer();
    view.transmitMessage("layer " + layerName + " has been created");
  }

  /**
   * switches to the layer of given name
   *
   * @param name the name of layer to be switched
   * @throws IllegalArgumentException if the inputted name is null
   */
  @Override
  public void switchToLayer(String name) throws IllegalArgumentException {
    StaticUtil.nullCheck("name cannot be null", name);
    if (!data.hasString(name)) {
      // Names come from the view's layer buttons, so an unknown name means the view and data no
      // longer match.
      throw new IllegalArgumentException("somehow the switchToLayer encountered a foreign name");
    }
    // The index from data is used for both the view and the model.
    view.selectLayer(data.getIndex(name));
    operationalModel.switchToLayer(data.getIndex(name));
    view.transmitMessage("switched to layer " + name + ".");
  }

  /**
   * deletes the current layer
   */
  @Override
  public void deleteLayer() {
    if (operationalModel.layerLength() == 0) {
      view.sendErrorPopUp("there's no layer to be deleted yet!");
      return;
    }
    // The name and the index are read before the model deletes the layer, because the model's
    // current index changes after deletion.
    String layerName = data.getString(operationalModel.currentLayer());
    data.deleteString(layerName);
    view.deleteLayer(operationalModel.currentLayer());
    operationalModel.deleteLayer();
    // When the last layer is removed there is nothing left to select.
    if (operationalModel.layerLength() != 0) {
      view.selectLayer(operationalModel.currentLayer());
    }
    view.transmitMessage("layer " + layerName + " successfully deleted");
  }

  /**
   * toggles the visibility of the current layer
   */
  @Override
  public void visibilityToggle() {
    if (operationalModel.layerLength() == 0) {
      view.sendErrorPopUp("no layer has been created yet");
      return;
    }
    boolean visibility = operationalModel.toggleVisibility();
    view.transmitMessage("this layer's visibility has been set to " + visibility);
  }

  /**
   * loads the image following the input file type
   */
  @Override
  public void loadImage() {
    if (operationalModel.layerLength() == 0) {
      view.sendErrorPopUp("there's no layer to load image onto yet!");
      return;
    }
    String path = view.getFilePath();
    if (path == null) {
      return;
    }
    FileType type = FileType.validFileType(path);
    if (type == null) {
      view.sendErrorPopUp("the selected file does not have supported fileType!");
      return;
    }
    try {
      // An IllegalArgumentException from the model is reported as a size mismatch. An
      // IllegalStateException from a failed read is not caught here.
      operationalModel.loadImage(new SimpleLoaderFactory().loadReadFileLoader(path, type));
    } catch (IllegalArgumentException e) {
      view.sendErrorPopUp("trying to load image of inconsistent size!");
      return;
    }
    view.transmitMessage("successfully loaded image " + path);
  }

  /**
   * loads the layers from the given directory
   */
  @Override
  public void loadLayers() {
    String directoryPath = view.getDirectoryPath();
    if (directoryPath == null) {
      return;
    }
    // The import fills data. The view's buttons are then rebuilt from data, from the last index
    // down to 0, and layer 0 is selected.
    CommandUtil.importLayerCommand(view, data).operate(operationalModel, directoryPath);
    view.clearLayer();
    for (int i = data.size() - 1; i >= 0; i--) {
      view.addLayer(data.getString(i));
    }
    if (operationalModel.layerLength() != 0) {
      view.selectLayer(0);
    }
    view.reformatAllLayers();
  }

  /**
   * applies a filter onto the current image.
   *
   * @param filterName the name of the desired filter, ignoring case
   */
  @Override
  public void filterImage(String filterName) {
    StaticUtil.nullCheck("the filterName cannot be null", filterName);
    if (modelStateCheck()) {
      return;
    }
    ImageFilter filter;
    try {
      // The name is upper-cased, so its case is ignored.
      filter = ImageFilter.valueOf(filterName.toUpperCase());
    } catch (IllegalArgumentException e) {
      // An unknown name can only come from the view's own filter list, so this is treated as an
      // internal error rather than a popup.
      throw new IllegalStateException("FATAL: filterName is not recognized.");
    }
    operationalModel.filter(filter);
    view.transmitMessage("image has been filtered with " + filterName);
  }

  /**
   * mosaic the current image with a user-given number of seeds
   */
  @Override
  public void mosaic() {
    if (modelStateCheck()) {
      return;
    }
    try {
      String seed = view.getInputPopUp("how many seeds?");
      if (seed == null) {
        return;
      }
      view.transmitMessage("started mosaic...");
      // A non-numeric seed count (NumberFormatException) or any model failure falls to the broad
      // catch and shows "input invalid".
      operationalModel.mosaic(operationalModel.currentLayer(), Integer.parseInt(seed));
      view.transmitMessage("mosaic successfully finished.");
    } catch (Exception e) {
      view.sendErrorPopUp("input invalid");
    }
  }

  /**
   * checks whether the current model has an image and layer
   *
   * @return true if the model lacks a layer or an image
   */
  private boolean modelStateCheck() {
    if (operationalModel.layerLength() == 0) {
      view.sendErrorPopUp("no layer has been loaded yet!");
      return true;
    }
    try {
      // Used only as a probe: it throws IllegalStateException when the current layer has no image.
      operationalModel.getLayerImage(operationalModel.currentLayer());
    } catch (IllegalStateException e) {
      view.sendErrorPopUp("no image has been loaded yet!");
      return true;
    }
    return false;
  }

  /**
   * downscale the top layer shown
   *
   * @throws IllegalStateException if something went wrong.
   */
  @Override
  public void downscale() {
    if (modelStateCheck()) {
      return;
    }
    Map.Entry<String, String> set = view.getDoublePopUp("downscale",
            "the width", "the height");
    if (set == null) {
      return;
    }
    try {
      // Both values must parse as ints; parse or model errors share one popup.
      operationalModel.downscale(Integer.parseInt(set.getKey()),
              Integer.parseInt(set.getValue()));
      view.transmitMessage("downscale successful.");
    } catch (Exception e) {
      view.sendErrorPopUp("bad input, for downscale");
    }
  }

  /**
   * saves the top layer shown
   *
   * @throws IllegalStateException if something went wrong.
   */
  @Override
  public void save() {
    if (operationalModel.layerLength() == 0) {
      view.sendErrorPopUp("no layers have been created yet, cannot save top layer!");
      return;
    }
    Map.Entry<String, String> entry = view.getDoublePopUp("save", "name of the image file:",
            "file type:");
    // Cancelling the dialog gives a null entry; a null field also aborts without a message.
    if (entry == null || entry.getValue() == null || entry.getKey() == null) {
      return;
    }
    String fileName = entry.getKey();
    String fileType = entry.getValue();
    try {
      // The result is only checked and then dropped; the upper-cased string is what saveCommand
      // receives.
      FileType.valueOf(fileType.toUpperCase());
    } catch (IllegalArgumentException e) {
      view.sendErrorPopUp("invalid fileType");
      return;
    }
    CommandUtil.saveCommand(view, view::sendErrorPopUp, data).operate(operationalModel, fileName,
            fileType.toUpperCase());
    view.transmitMessage("saved image successful");
  }

  /**
   * export the entire model
   */
  @Override
  public void export() {
    String fileExtension = view.getInputPopUp("input type:");
    if (fileExtension == null) {
      return;
    }
    CommandUtil.exportCommand(view::sendErrorPopUp, data).operate(operationalModel, fileExtension);
    view.transmitMessage("export successful");
  }

  /**
   * prompts the help menu.
   */
  @Override
  public void help() {
    view.sendHelpPopUp("open layers: open a folder that represents a " +
            "multilayered image\nopen image: load an image to the current layer\n" +
            "save: save the top most visible image\n" +
            "export: export the entire multilayered image\napply: filter, transform, and " +
            "other image manipulation\nlayer: different layer operation" +
            "\n \nnote: buttons on the right represents each layer, click on them" +
            " to switch to desired layer");
  }

  /**
   * moves the current layer with the given direction
   *
   * @param dir the direction
   * @throws IllegalArgumentException if given direction is null.
   */
  @Override
  public void moveLayer(VerticalDirection dir) {
    StaticUtil.nullCheck("given direction cannot be null", dir);
    try {
      // A probe that throws IllegalStateException when no layer exists.
      operationalModel.currentLayer();
    } catch (IllegalStateException e) {
      view.sendErrorPopUp("No layer has been created yet");
      return;
    }
    view.exchangeLayer(dir);
    // Taken before moveLayer, which changes currentLayer. The names at the old and new index are
    // then swapped in data. Data is left untouched when the move fails.
    int prevLayerIndex = operationalModel.currentLayer();
    if (operationalModel.moveLayer(dir)) {
      data.exchange(data.getString(prevLayerIndex),
              data.getString(operationalModel.currentLayer()));
      view.transmitMessage("successfully moved layer " + dir.toString().toLowerCase());
    } else {
      view.transmitMessage("move layer failed");
    }
  }

  /**
   * switch the current layer with the given direction.
   *
   * @param dir an direction
   * @throws IllegalArgumentException if the given direction is null
   */
  @Override
  public void switchLayer(VerticalDirection dir) {
    StaticUtil.nullCheck("given direction cannot be null", dir);
    try {
      operationalModel.currentLayer();
    } catch (IllegalStateException e) {
      view.sendErrorPopUp("No layer has been created yet");
      return;
    }
    if (operationalModel.switchLayer(dir)) {
      // The view's selection follows the model only when the switch happened.
      view.selectLayer(operationalModel.currentLayer());
      view.transmitMessage("has switched layer " + dir.toString().toLowerCase());
    } else {
      view.transmitMessage("switch layer unsuccessful.");
    }
  }
}
