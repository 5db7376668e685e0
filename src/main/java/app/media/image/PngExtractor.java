package app.media.image;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;

import java.io.IOException;

/**
 * Every extractor call is handed to one SingleSampleExtractor reader set up with the PNG signature value and the
 * image/png type. This class keeps no state of its own.
 */
public final class PngExtractor implements Extractor {
    // 35152 is 0x8950, the first two bytes of the PNG signature
    private final SingleSampleExtractor pngReader = new SingleSampleExtractor(35152, 2, "image/png");

    @Override
    public void seek(long position, long timeUs) {
        this.pngReader.seek(position, timeUs);
    }

    /**
     * The throws list names the data source failures that can come out of a read, so callers must
     * handle each one.
     */
    @Override
    public int read(ExtractorInput input, PositionHolder seekPoint) throws IOException {
        return this.pngReader.read(input, seekPoint);
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        return this.pngReader.sniff(input);
    }

    /**
     * Left empty and not forwarded to the reader.
     */
    @Override
    public void release() {}

    @Override
    public void init(ExtractorOutput output) {
        this.pngReader.init(output);
    }
}
