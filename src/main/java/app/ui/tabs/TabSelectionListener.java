/*
 * Receives the page index of a tab chosen in PageIndicator.
 */
package app.ui.tabs;

public interface TabSelectionListener {

  void onTabSelected(int tabPosition);

}
