/*
 * Immutable pair of long values; nothing requires start to be at most end.
 */
package app.profile;

public final class LongRange {

    private final long start;
    private final long end;

    public LongRange(long start, long end) {
      this.start = start;
      this.end = end;
    }

    public final long getStart() {
      return start;
    }

    public final long getEnd() {
      return end;
    }
  }
