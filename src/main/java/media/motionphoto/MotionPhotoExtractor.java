/*
 * Public motion photo Extractor that forwards every call to one delegate chosen by flags at
 * construction. The delegate is either a plain single-sample JPEG extractor or
 * JpegMotionPhotoExtractor.
 */
package media.motionphoto;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;

import java.io.IOException;

public final class MotionPhotoExtractor implements Extractor {
    private final Extractor delegate;

    @Override
    public void release() {
        this.delegate.release();
    }

    @Override
    public void seek(long position, long timeUs) {
        this.delegate.seek(position, timeUs);
    }

    @Override
    public int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws IOException {
        return this.delegate.read(extractorInput, positionHolder);
    }

    @Override
    public boolean sniff(ExtractorInput extractorInput) throws IOException {
        return this.delegate.sniff(extractorInput);
    }

    @Override
    public void init(ExtractorOutput extractorOutput) {
        this.delegate.init(extractorOutput);
    }

    // Flag bit 1 selects the plain JPEG extractor (signature 0xFFD8) instead of motion photo parsing
    public MotionPhotoExtractor(int flags) {
        if ((flags & 1) != 0) {
            // The arguments are the file signature to sniff, its length in bytes and the container
            // MIME type. The whole file then becomes one sample.
            this.delegate = new SingleSampleExtractor(65496, 2, "image/jpeg");
        } else {
            this.delegate = new JpegMotionPhotoExtractor();
        }
    }

}
