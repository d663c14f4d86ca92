package model;

import java.io.IOException;

/**
 * An IOException exception that signals the model could not write to a file.
 */
public class FileWriteFailException extends IOException {
  /**
   * Extends IOException, so callers that handle IOException also catch write failures.
   */
  public FileWriteFailException(String msg) {
    super(msg);
  }
}
