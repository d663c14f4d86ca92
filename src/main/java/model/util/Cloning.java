package model.util;

/**
 * Cloning-interface. Allow an object can be cloned.
 *
 * @param <T> the type
 */
public interface Cloning<T> {
  /**
   * Creates and returns a copy of this object.
   *
   * @return the copy of object
   */
  T cloneSelf();
}
