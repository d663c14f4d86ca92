package model;

/**
 * Intersection of the interfaces required to operate the GUI model.
 *
 */
public interface GUIOperationalModel extends GUIModel, ExtendedMultiLayerFilterImageModel {


}
