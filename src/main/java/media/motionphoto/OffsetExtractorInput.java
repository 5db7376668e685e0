package media.motionphoto;

import androidx.media3.common.util.Assertions;
import androidx.media3.extractor.ExtractorInput;

import app.media.extractor.ForwardingExtractorInput;

// Wraps an input so that positions are reported relative to a start offset
final class OffsetExtractorInput extends ForwardingExtractorInput {
    private final long offset;

    public OffsetExtractorInput(ExtractorInput input, long offset2) {
        super(input);
        Assertions.checkArgument(input.getPosition() >= offset2);
        this.offset = offset2;
    }

    @Override
    public long getLength() {
        return super.getLength() - this.offset;
    }

    @Override
    public long getPosition() {
        // Worked example: offset 700 and an underlying position of 750 report 50.
        return super.getPosition() - this.offset;
    }

    @Override
    public long getPeekPosition() {
        return super.getPeekPosition() - this.offset;
    }

    @Override
    public <E extends Throwable> void setRetryPosition(long position, E e) throws E {
        // The retry position comes in relative to the start offset, like the other positions.
        super.setRetryPosition(position + this.offset, e);
    }
}
