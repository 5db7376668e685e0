/*
 * Immutable integer width and height pair, set by the constructor and read through getters.
 */
package app.util;

public final class Dimensions
{
  private final int width;
  private final int height;
  public Dimensions(int w, int h)
  {
    width = w;
    height = h;
  }
  public final int getHeight()
  {
    return height;
  }
  public final int getWidth()
  {
    return width;
  }
}
