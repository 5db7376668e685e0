package media.motionphoto;

import app.media.extractor.B_2;
import app.media.extractor.J_2;
import app.media.extractor.K_2;
import app.media.extractor.N_2;
import app.media.extractor.s_2;

/**
 * Forwards everything to output unchanged except the seek map. Its points are shifted by
 * startOffset, so positions relative to the embedded video become file positions.
 */
public final class OffsetExtractorOutput implements s_2 {
    private final s_2 output;
    private final long startOffset;

    public OffsetExtractorOutput(long startOffset2, s_2 output2) {
        this.startOffset = startOffset2;
        this.output = output2;
    }

    // Adds the start offset to the seek points of the wrapped seek map
    @Override
    public void h(J_2 seekMap) {
        this.output.h(new B_2(seekMap) {
            @Override
            public J_2.a_2 i(long timeUs) {
                J_2.a_2 seekPoints = seekMap.i(timeUs);
                // Only the second field of each point is shifted; the first is passed through.
                return new J_2.a_2(new K_2(seekPoints.a.a, seekPoints.a.b + OffsetExtractorOutput.this.startOffset), new K_2(seekPoints.b.a, seekPoints.b.b + OffsetExtractorOutput.this.startOffset));
            }
        });
    }

    @Override
    public void m() {
        this.output.m();
    }

    @Override
    public N_2 q(int i, int i2) {
        return this.output.q(i, i2);
    }

}
