package controller;

/**
 * A controller is the primary controller for the app. It is able to take commands and
 * use those commands to parse and run any desired ControllerCommand via calling the
 * operate method on the command objects that takes in a MultiLayerFilterModel.
 */

public interface Controller {
  /**
   * Used to run the application.
   *
   * @throws IllegalStateException if underlying appender or scanner fails.
   */
  void run() throws IllegalStateException;

  /**
   * Used to add a command to the controller for when a feature is created to the model.
   * This enables the controller to parse the kind of input presented to it from the user input
   * to get the right command.
   *
   * @param modelCommand         the model command to be added.
   * @param command              the string that is compared to user input
   * @throws IllegalArgumentException if commandName or modelCommand is null,
   *                                  or if there's duplicates in the commands insertion points.
   */
  void addCommand(String command, ControllerCommand modelCommand)
        throws IllegalArgumentException;

}
