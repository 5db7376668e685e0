/*
 * Lets a view take an error margin and a color, both given as ints.
 */
package app.ui.callbacks;

public interface ErrorStyler {
  void setErrorParams(int margin);

  void setViewColors(int color);

}
