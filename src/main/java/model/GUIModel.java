package model;

import view.notify.ViewNotify;

/**
 * The GUIModel interface is an interface that allows GUI views to listen from the model and be
 * updated when the model gets altered.
 */
public interface GUIModel extends MultiLayerFilterModelObserver {

  /**
   * Add a ViewNotify to this notifier to be updates.
   *
   * @param n being the notify to add.
   * @throws IllegalArgumentException if notifier is null
   */
  void addNotifier(ViewNotify n) throws IllegalArgumentException;
}
