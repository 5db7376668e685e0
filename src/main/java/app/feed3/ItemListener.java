package app.feed3;

/**
 * Receives events when an item is selected or the selection is cleared.
 */
public interface ItemListener {

  /**
   * Handles the case where an item has been selected.
   * @param itemId the ID of the selected item
   */
  void onItemSelected(long itemId);

  /**
   * Handles the case where the current selection has been cleared.
   */
  void onItemCleared();

}
