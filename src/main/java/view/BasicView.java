package view;

/**
 * This interface represents direct transmission of information.
 * Basic views need to ensure two key functions:
 * Sending client messages that can be interactive,
 * Generate an output stream for clienting.
 */

public interface BasicView {

  /**
   * This method directly sends a message to the client.
   *
   * @param msg that will direct to user. CANNOT be null
   * @throws IllegalStateException if the transmission information from a user does not work
   */
  void transmitMessage(String msg) throws IllegalStateException;
}
