package app.media.extractor;

import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.ContentDataSource;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.RawResourceDataSource;
import androidx.media3.datasource.UdpDataSource;

import java.io.EOFException;
import java.io.InterruptedIOException;

/**
 * Base for wrappers that change only part of an input's behaviour. Every method here forwards
 * unchanged, so a subclass overrides only what it alters. Read and peek positions live in the
 * wrapped input, so using that input directly moves the same positions this wrapper reports.
 */
public abstract class ForwardingExtractorInput implements ExtractorInput {
    private final ExtractorInput extractorInput;

    /**
     * The wrapped input stays fixed for this object's lifetime; it is never replaced.
     */
    public ForwardingExtractorInput(ExtractorInput extractorInput) {
        this.extractorInput = extractorInput;
    }

    /**
     * Returns whatever count or end-of-input result the wrapped input gives, without adjustment.
     */
    @Override
    public int skipBytes(int length) throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        return extractorInput.skipBytes(length);
    }

    /**
     * A subclass that changes which bytes are visible must override this as well, or the reported
     * length will not match what it reads.
     */
    @Override
    public long getLength() {
        return extractorInput.getLength();
    }

    @Override
    public boolean readFullyOptional(byte[] target, int offset, int length, boolean allowEndOfInput) throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        return extractorInput.readFullyOptional(target, offset, length, allowEndOfInput);
    }

    @Override
    public boolean peekFullyOptional(byte[] target, int offset, int length, boolean allowEndOfInput) throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        return extractorInput.peekFullyOptional(target, offset, length, allowEndOfInput);
    }

    @Override
    public long getPeekPosition() {
        return extractorInput.getPeekPosition();
    }

    /**
     * Both position getters must stay consistent with any overridden read or skip method.
     */
    @Override
    public long getPosition() {
        return extractorInput.getPosition();
    }

    @Override
    public void skipFully(int length) throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        extractorInput.skipFully(length);
    }

    @Override
    public int peekAvailable(byte[] target, int offset, int length) throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        return extractorInput.peekAvailable(target, offset, length);
    }

    /**
     * A subclass that buffers peeked bytes itself must also clear them here.
     */
    @Override
    public void resetPeekPosition() {
        extractorInput.resetPeekPosition();
    }

    @Override
    public void advancePeek(int length) throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        extractorInput.advancePeek(length);
    }

    @Override
    public boolean skipOptional(int length, boolean allowEndOfInput) throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        return extractorInput.skipOptional(length, allowEndOfInput);
    }

    @Override
    public void peekFully(byte[] target, int offset, int length) throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        extractorInput.peekFully(target, offset, length);
    }

    /**
     * Exceptions from the wrapped input pass straight through; nothing is caught or retried.
     */
    @Override
    public int read(byte[] target, int offset, int length) throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        return extractorInput.read(target, offset, length);
    }

    @Override
    public void readFully(byte[] target, int offset, int length) throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        extractorInput.readFully(target, offset, length);
    }
}
