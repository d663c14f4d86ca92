package controller.util;

/**
 * This interface is to be used for any stack based data structure.
 */
public interface DoubleTrackedData {

  /**
   * Check if a given element is in the data.
   *
   * @param name the element to look for.
   * @throws IllegalArgumentException if name is null.
   */
  boolean hasString(String name) throws IllegalArgumentException;

  /**
   * Put an element to the top of the data.
   *
   * @param name element to be inserted into the data.
   * @throws IllegalArgumentException if name is null, or is already in the list.
   */
  void putTop(String name) throws IllegalArgumentException;

  /**
   * Delete an element from the data.
   *
   * @param name element to be deleted.
   * @throws IllegalArgumentException if the list does not contain that element.
   */
  void deleteString(String name) throws IllegalArgumentException;

  /**
   * Return the index of an element in the data.
   *
   * @param name the element in the data to be created
   * @throws IllegalArgumentException if name is not in the data, or name is null.
   */
  int getIndex(String name) throws IllegalArgumentException;

  /**
   * Get the element at an index in the data.
   *
   * @param index index of the element to get
   * @throws IllegalArgumentException if index is invalid.
   */
  String getString(int index) throws IllegalArgumentException;

  /**
   * Exchange two different elements in the data.
   *
   * @param ele1 element one
   * @param ele2 element two
   * @throws IllegalArgumentException if either element cannot be found, or is null.
   */
  void exchange(String ele1, String ele2) throws IllegalArgumentException;

  /**
   * Get the size of the data.
   */
  int size();

  /**
   * Clears the data.
   */
  void clear();
}
