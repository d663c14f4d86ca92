package view;

import java.io.IOException;

/**
 * This class represents basic text view.
 * These views are used for clients to interact.
 * User is gives information to the client (controller)
 * and client will periodically report to them.
 *
 */
public class BasicTextView implements BasicView {

  /**
   * The destination that messages for the user are appended to.
   */
  private final Appendable out;

  /**
   * Constructs BasicTextView.
   *
   * @param out that will direct to user. CANNOT be null
   */
  public BasicTextView(Appendable out) {
    // out is not checked here. A null out fails with a NullPointerException on the first
    // transmitMessage.
    this.out = out;
  }

  /**
   * This method directly sends a message to the client.
   *
   * @param msg that will direct to user. CANNOT be null
   * @throws IllegalStateException if the transmission information from a user does not work
   */
  @Override
  public void transmitMessage(String msg) throws IllegalStateException {
    try {
      out.append(msg);
    } catch (IOException e) {
      throw new IllegalStateException(e.getMessage());
    }
  }

}
