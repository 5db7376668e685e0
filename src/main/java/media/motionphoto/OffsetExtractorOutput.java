/*
 * Wraps an ExtractorOutput for a stream embedded at startOffset in a larger file. Tracks and
 * endTracks pass straight through. The seek map is wrapped so positions reported relative to the
 * embedded stream become absolute file positions.
 */
package media.motionphoto;

import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;
import androidx.media3.extractor.TrackOutput;

import app.media.extractor.ForwardingSeekMap;

public final class OffsetExtractorOutput implements ExtractorOutput {
    private final ExtractorOutput output;
    private final long startOffset;

    public OffsetExtractorOutput(long startOffset2, ExtractorOutput output2) {
        this.startOffset = startOffset2;
        this.output = output2;
    }

    // Adds the start offset to the seek points of the wrapped seek map
    @Override
    public void seekMap(SeekMap seekMap) {
        this.output.seekMap(new ForwardingSeekMap(seekMap) {
            @Override
            public SeekMap.SeekPoints getSeekPoints(long timeUs) {
                SeekMap.SeekPoints seekPoints = seekMap.getSeekPoints(timeUs);
                // Only positions move and times stay: with startOffset 700, a seek point at 120
                // becomes 820.
                return new SeekMap.SeekPoints(new SeekPoint(seekPoints.first.timeUs, seekPoints.first.position + OffsetExtractorOutput.this.startOffset), new SeekPoint(seekPoints.second.timeUs, seekPoints.second.position + OffsetExtractorOutput.this.startOffset));
            }
        });
    }

    @Override
    public void endTracks() {
        this.output.endTracks();
    }

    @Override
    public TrackOutput track(int i, int i2) {
        return this.output.track(i, i2);
    }

}
