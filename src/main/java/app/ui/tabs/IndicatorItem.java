/*
 * Holds one tab's title, icon resource and selected and unselected colors, fixed at construction,
 * plus a selected flag that PageIndicator uses for the divider.
 */
package app.ui.tabs;

public final class IndicatorItem {

  /**
   * Starts false; it is separate from PageIndicator's selected position, which decides the colors.
   */
  private boolean selected;

  private final String title;

  private final int imageResource;

  private final int selectedColor;

  private final int unselectedColor;

  public IndicatorItem(String title, int selectedColor, int unselectedColor, int imageResource) {
    this.title = title;
    this.selectedColor = selectedColor;
    this.unselectedColor = unselectedColor;
    this.imageResource = imageResource;
  }

  public final int getImageResource() {
    return this.imageResource;
  }

  public final int getSelectedColor() {
    return this.selectedColor;
  }

  public final String getTitle() {
    return this.title;
  }

  public final int getUnselectedColor() {
    return this.unselectedColor;
  }

  public final boolean isSelected() {
    return this.selected;
  }

  public final void setSelected(boolean z) {
    this.selected = z;
  }
}
