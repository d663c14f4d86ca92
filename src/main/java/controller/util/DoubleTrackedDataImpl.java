package controller.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.util.StaticUtil;

/**
 * DoubleTrackedDataImpl is data model that can be access from the end, and front. Similar to a
 * stack, this data structure keeps track of it's size based on strings that are entered. It also
 * allows for dual indexation, giving the ability to acces each element based on if it's the string
 * or the index at which that string was added.
 */
public class DoubleTrackedDataImpl implements DoubleTrackedData {
  /**
   * Maps each name to its logical index, where 0 is the most recently added name.
   */
  private final Map<String, Integer> map;
  /**
   * Holds names in insertion order, so the newest name is last. The map and the list must always
   * describe the same order.
   */
  private final List<String> list;

  /**
   * Constructs a DoubleTrackedDataImpl.
   */
  public DoubleTrackedDataImpl() {
    map = new HashMap<>();
    list = new ArrayList<>();
  }

  //This makes sure if the index is positive, it still is correct when
  //list changes size
  private int listIndexAdjust(int index) throws IllegalArgumentException {
    // Converts a logical index to a list position. With list [a, b, c], index 0 gives position 2,
    // which is c.
    if (index >= 0 && index < list.size()) {
      return list.size() - 1 - index;
    } else {
      throw new IllegalArgumentException("bad index for access.");
    }
  }

  private void nameCheck(String name) throws IllegalArgumentException {
    if (!map.containsKey(name)) {
      throw new IllegalArgumentException("the name is not in the data.");
    }
  }

  /**
   * Check if a given element is in the DoubleTrackedData.
   *
   * @param name the element to look for.
   * @throws IllegalArgumentException if name is null.
   */
  @Override
  public boolean hasString(String name) throws IllegalArgumentException {
    StaticUtil.nullCheck("name cannot be null", name);
    return map.containsKey(name);
  }

  /**
   * Put an element to the top of the DoubleTrackedData.
   *
   * @param name element to be inserted into the DoubleTrackedData.
   * @throws IllegalArgumentException if name is null, or is already in the list.
   */
  @Override
  public void putTop(String name) throws IllegalArgumentException {
    StaticUtil.nullCheck("the name cannot be null", name);

    if (map.containsKey(name)) {
      throw new IllegalArgumentException("the name is already in the data.");
    }

    // Every existing name moves one index deeper before the new name takes index 0.
    for (Map.Entry<String, Integer> entry : map.entrySet()) {
      map.replace(entry.getKey(), entry.getValue() + 1);
    }
    map.put(name, 0);
    list.add(name);


  }

  /**
   * Delete an element from the DoubleTrackedData.
   *
   * @param name element to be deleted.
   * @throws IllegalArgumentException if the list does not contain that element.
   */
  @Override
  public void deleteString(String name) throws IllegalArgumentException {
    StaticUtil.nullCheck("name cannot be null", name);

    nameCheck(name);

    int index = map.get(name);

    // Names older than the removed one have higher indices, and each moves up by one. The list has
    // not shrunk yet, so listIndexAdjust still maps correctly.
    if (index != list.size() - 1) {
      for (int i = index + 1; i < list.size(); i++) {
        String nameToReplace = list.get(listIndexAdjust(i));
        map.replace(nameToReplace, map.get(nameToReplace) - 1);
      }
    }

    int removeIndex = map.remove(name);
    // list.size() is still unchanged, so the computed position is the removed name's.
    list.remove(listIndexAdjust(removeIndex));

  }

  /**
   * Return the index of an element in the DoubleTrackedData.
   *
   * @param name the element in the list to be created
   * @throws IllegalArgumentException if name is not in the data, or name is null.
   */
  @Override
  public int getIndex(String name) throws IllegalArgumentException {
    StaticUtil.nullCheck("name cannot be null", name);
    nameCheck(name);
    return map.get(name);
  }

  /**
   * Get the element at an index in the DoubleTrackedData.
   *
   * @param index index of the element to get
   * @throws IllegalArgumentException if index is invalid.
   */
  @Override
  public String getString(int index) throws IllegalArgumentException {
    return list.get(listIndexAdjust(index));
  }

  /**
   * Exchange two different elements in the DoubleTrackedData.
   *
   * @param ele1 element one
   * @param ele2 element two
   * @throws IllegalArgumentException if either element cannot be found, or is null.
   */
  @Override
  public void exchange(String ele1, String ele2) throws IllegalArgumentException {

    // A null name is never a key, so nameCheck rejects it too.
    nameCheck(ele1);
    nameCheck(ele2);

    int ele1Index = map.get(ele1);
    int ele2Index = map.get(ele2);

    // Both the map indices and the list slots are swapped so the two stay aligned.
    map.replace(ele1, ele2Index);
    map.replace(ele2, ele1Index);

    String ele1Temp = list.get(listIndexAdjust(ele1Index));
    String ele2Temp = list.get(listIndexAdjust(ele2Index));

    list.set(listIndexAdjust(ele1Index), ele2Temp);
    list.set(listIndexAdjust(ele2Index), ele1Temp);
  }

  /**
   * Get the size of the DoubleTrackedData.
   */
  @Override
  public int size() {
    return list.size();
  }

  /**
   * Clears the DoubleTrackedData.
   */
  @Override
  public void clear() {
    map.clear();
    list.clear();
  }
}
