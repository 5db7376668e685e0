/*
 * Seek map backed by parallel tables of byte positions and microsecond times, which must be
 * ascending for the binary search. A lookup returns the entry at or before the requested time,
 * plus the entry after it when the match is not exact. An empty table makes the map unseekable,
 * and every lookup then returns the stream start.
 */
package app.media.extractor;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

public final class SeekTableSeekMap implements SeekMap {
    private final boolean isSeekable;
    private final long[] positions;
    private final long[] timesUs;
    private final long durationUs;

    public SeekTableSeekMap(long[] positions, long[] timesUs, long durationUs) {
        Assertions.checkArgument(positions.length == timesUs.length);
        int length = timesUs.length;
        isSeekable = length > 0;
        // Prepend a point at time zero when the table starts later.
        if (length > 0 && timesUs[0] > 0) {
            int newLength = length + 1;
            this.positions = new long[newLength];
            this.timesUs = new long[newLength];
            // Index 0 keeps the new array's default zeros, which form an added point at time 0 and
            // position 0, so early times still map.
            System.arraycopy(positions, 0, this.positions, 1, length);
            System.arraycopy(timesUs, 0, this.timesUs, 1, length);
        } else {
            this.positions = positions;
            this.timesUs = timesUs;
        }
        this.durationUs = durationUs;
    }

    @Override
    public boolean isSeekable() {
        return isSeekable;
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        if (!isSeekable) {
            return new SeekMap.SeekPoints(SeekPoint.START);
        }
        // Finds the last entry at or before timeUs, clamped to index 0 when timeUs comes before
        // every entry.
        int floorIndex = Util.binarySearchFloor(timesUs, timeUs, true, true);
        SeekPoint seekPoint = new SeekPoint(timesUs[floorIndex], positions[floorIndex]);
        if (seekPoint.timeUs == timeUs || floorIndex == timesUs.length - 1) {
            return new SeekMap.SeekPoints(seekPoint);
        }
        int nextIndex = floorIndex + 1;
        // Example: times of 0, 1000 and 2000 with a request of 1500 return the points at 1000 and
        // 2000.
        SeekPoint seekPoint2 = new SeekPoint(timesUs[nextIndex], positions[nextIndex]);
        return new SeekMap.SeekPoints(seekPoint, seekPoint2);
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }
}
