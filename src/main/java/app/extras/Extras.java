/*
 * Stores extra values in a per-instance insertion-ordered map; subclasses define get2, and the
 * shared EmptyExtras singleton answers null for every key whatever its map holds.
 */
package app.extras;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Extras
{
  private final Map map = new LinkedHashMap();

  public abstract Object get2(Extras.ExtrasKey key);

  public final Map getMap()
  {
    return this.map;
  }

  public static final class EmptyExtras extends Extras
  {
    public static final Extras.EmptyExtras INSTANCE = new Extras.EmptyExtras();

    private EmptyExtras() {}

    @Override
    public Object get2(Extras.ExtrasKey key)
    {
      return null;
    }
  }

  public interface ExtrasKey {}
}
