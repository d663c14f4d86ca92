package controller;

import model.MultiLayerFilterModel;

/**
 * A ControllerCommand is used to represent the lambda used for a controller. It is used to store
 * commands within the controller to extend the functionality of the controller.
 *
 * This is essentially a self created "Runnable," but with the ability to inject a MultiLayerModel
 * into the call method as well, as well as any arguments after the model argument.
 */

public interface ControllerCommand {
  /**
   * Used to operate on a model, and transmit any needed message. Should be implemented as an
   * procedural action that is not indented to return anything, and use side effect instead.
   *
   * @param model the model needed for the operation
   * @param args  the arguments given to the command
   */
  void operate(MultiLayerFilterModel model, String... args);
}
