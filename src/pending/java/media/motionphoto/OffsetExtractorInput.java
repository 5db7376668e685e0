package media.motionphoto;

import app.media.extractor.A_2;
import app.media.extractor.r_2;

// Wraps an input so that positions are reported relative to a start offset
final class OffsetExtractorInput extends A_2 {
    private final long offset;

    public OffsetExtractorInput(r_2 input, long offset2) {
        super(input);
        androidx.media3.common.util.a_2.a(input.getPosition() >= offset2);
        this.offset = offset2;
    }

    @Override
    public long b() {
        return super.b() - this.offset;
    }

    @Override
    public long getPosition() {
        // Worked example: offset 700 and an underlying position of 750 report 50.
        return super.getPosition() - this.offset;
    }

    @Override
    public long f() {
        return super.f() - this.offset;
    }
}
