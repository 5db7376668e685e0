/*
 * Wraps another ExtractorInput and hands each call to it with the same arguments, returning its
 * result and letting its exceptions propagate. Subclasses need to override only the methods whose
 * behaviour they change. All read, skip and peek positions live in the wrapped input, and this
 * class never replaces that input.
 */
package app.media.extractor;

import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

public abstract class ForwardingExtractorInput implements ExtractorInput {
    /**
     * Final, so a wrapper forwards to the same input for its whole life.
     */
    private final ExtractorInput extractorInput;

    public ForwardingExtractorInput(ExtractorInput extractorInput) {
        this.extractorInput = extractorInput;
    }

    @Override
    public int skip(int length) throws IOException {
        return extractorInput.skip(length);
    }

    @Override
    public long getLength() {
        return extractorInput.getLength();
    }

    @Override
    public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        // Read and skip calls move the wrapped input's read position. With allowEndOfInput true,
        // reaching the end before any byte yields false instead of an exception.
        return extractorInput.readFully(target, offset, length, allowEndOfInput);
    }

    @Override
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        // Peek calls move only the peek position, which resetPeekPosition sets back to the read
        // position.
        return extractorInput.peekFully(target, offset, length, allowEndOfInput);
    }

    @Override
    public long getPeekPosition() {
        return extractorInput.getPeekPosition();
    }

    @Override
    public long getPosition() {
        return extractorInput.getPosition();
    }

    @Override
    public void skipFully(int length) throws IOException {
        extractorInput.skipFully(length);
    }

    @Override
    public int peek(byte[] target, int offset, int length) throws IOException {
        return extractorInput.peek(target, offset, length);
    }

    @Override
    public void resetPeekPosition() {
        extractorInput.resetPeekPosition();
    }

    @Override
    public void advancePeekPosition(int length) throws IOException {
        extractorInput.advancePeekPosition(length);
    }

    @Override
    public boolean advancePeekPosition(int length, boolean allowEndOfInput) throws IOException {
        return extractorInput.advancePeekPosition(length, allowEndOfInput);
    }

    @Override
    public <E extends Throwable> void setRetryPosition(long position, E e) throws E {
        // The wrapped input records the retry position and then throws e, so this call does not
        // return normally.
        extractorInput.setRetryPosition(position, e);
    }

    @Override
    public boolean skipFully(int length, boolean allowEndOfInput) throws IOException {
        return extractorInput.skipFully(length, allowEndOfInput);
    }

    @Override
    public void peekFully(byte[] target, int offset, int length) throws IOException {
        extractorInput.peekFully(target, offset, length);
    }

    @Override
    public int read(byte[] target, int offset, int length) throws IOException {
        return extractorInput.read(target, offset, length);
    }

    @Override
    public void readFully(byte[] target, int offset, int length) throws IOException {
        extractorInput.readFully(target, offset, length);
    }
}
