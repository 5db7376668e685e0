/*
 * Lists the four combinations of cache read and write permission; each constant carries the two
 * flags its accessors return.
 */
package app.request;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CachePolicy
{
  ENABLED(true, true),
  READ_ONLY(true, false),
  WRITE_ONLY(false, true),
  DISABLED(false, false);

  /**
   * Built once from values(), so it keeps declaration order.
   */
  private static final EnumEntries ENTRIES=  EnumEntriesKt.enumEntries(values());

  private final boolean readable;
  private final boolean writable;

  CachePolicy(boolean readable, boolean writable)
  {
    this.readable = readable;
    this.writable = writable;
  }

  public final boolean isReadable() {
    return this.readable;
  }

  public final boolean isWritable() {
    return this.writable;
  }
}
