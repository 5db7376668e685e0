/*
 * Wraps a SeekMap and forwards seekability, seek-point lookup and duration to it unchanged, so a
 * subclass overrides only what it alters.
 */
package app.media.extractor;

import androidx.media3.extractor.SeekMap;

public abstract class ForwardingSeekMap implements SeekMap {
    private final SeekMap seekMap;

    public ForwardingSeekMap(SeekMap seekMap) {
        this.seekMap = seekMap;
    }

    @Override
    public boolean isSeekable() {
        return seekMap.isSeekable();
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        return seekMap.getSeekPoints(timeUs);
    }

    @Override
    public long getDurationUs() {
        return seekMap.getDurationUs();
    }
}
