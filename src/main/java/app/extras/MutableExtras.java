/*
 * Extras whose get2 and set work directly on the inherited map; each constructor copies the
 * entries of a starting Extras, which the no-argument form takes from EmptyExtras by passing mask
 * 1.
 */
package app.extras;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MutableExtras extends Extras
{
  public MutableExtras()
  {
    this((Extras)null, 1, (DefaultConstructorMarker)null);
  }

  public MutableExtras(Extras initialExtras)
  {
    super();
    // Entries are copied once, so later changes to the map of initialExtras do not show up here.
    this.getMap().putAll(initialExtras.getMap());
  }

  // Falls back to the empty extras when bit 0 of mask is set.
  public MutableExtras(Extras initialExtras, int mask, DefaultConstructorMarker marker)
  {
    this((mask & 1) != 0 ? Extras.EmptyExtras.INSTANCE : initialExtras);
  }

  @Override
  public Object get2(Extras.ExtrasKey key)
  {
    return this.getMap().get(key);
  }

  public final void set(Extras.ExtrasKey key, Object value)
  {
    this.getMap().put(key, value);
  }
}
