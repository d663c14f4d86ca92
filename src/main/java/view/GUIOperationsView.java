package view;

import java.util.Map;

import model.VerticalDirection;

import view.notify.ViewNotify;

/**
 * This class represents operations for layer gui,
 * these methods should check if the the image model
 * and gui state not synced and do corresponding changes.
 */
public interface GUIOperationsView extends ViewNotify, BasicView {

  /**
   * add a new layer.
   *
   * @param name the name of the new layer
   * @throws IllegalArgumentException if the input name is null
   */
  void addLayer(String name);

  /**
   * select a layer to be main selected layer.
   *
   * @param layer the index of layer. it should be at [0,layer)
   * @throws IllegalArgumentException if layer is empty or if layer is out of bound
   */
  void selectLayer(int layer);

  /**
   * delete a layer at index layer.
   *
   * @param layer the layer at this position. it should be at [0,layer)
   * @throws IllegalArgumentException if layer is empty or if layer is out of bound
   */
  void deleteLayer(int layer);

  /**
   * clear the entire layer.
   * and if there is not any layer, it will do nothing.
   */
  void clearLayer();

  /**
   * renew all layers and layer visibility.
   * (control switch).
   *
   */
  void reformatAllLayers();

  /**
   * exchange layer by dir.
   *
   * @param dir the direction of exchanging
   * @throws IllegalArgumentException if the dir is null
   */
  void exchangeLayer(VerticalDirection dir) throws IllegalArgumentException;

  /**
   * ask for user to input some string on pop up view.
   *
   * @param msg the context of this pop up
   * @return the string that user input.
   */
  String getInputPopUp(String msg);

  /**
   * show error pop up.
   *
   * @param msg the context of this pop up
   */
  void sendErrorPopUp(String msg);

  /**
   * show help pop up.
   *
   * @param msg the context of this pop up
   */
  void sendHelpPopUp(String msg);

  /**
   * get file path.
   *
   * @return the file name of the choosed file. return null
   *         if there are not any choosen
   */
  String getFilePath();

  /**
   * get directory path.
   *
   * @return the directory name of the choosed directory. return null
   *         if there are not any choosen
   */
  String getDirectoryPath();

  /**
   * ask for user to input some strings on pop up view.
   *
   * @param title the title of this pop up
   * @param msg1  a context of this pop up
   * @param msg2  a context of this pop up
   * @return the string that user input.
   */
  Map.Entry<String, String> getDoublePopUp(String title, String msg1, String msg2);

  /**
   * Start this view. Without it, it is not visible.
   */
  void start();

}
