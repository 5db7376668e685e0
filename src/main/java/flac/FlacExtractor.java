package flac;

import androidx.media3.common.Metadata;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.FlacFrameReader;
import androidx.media3.extractor.FlacMetadataReader;
import androidx.media3.extractor.FlacSeekTableSeekMap;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;

import java.io.IOException;

/**
 * Parses the header in steps (states 0 to 4), then streams frames (state 5). Each frame's sample
 * metadata is written once the next frame header is found.
 */
public final class FlacExtractor implements Extractor {

    /**
     * Each call creates a new extractor with flags 0, so ID3 reading stays on.
     */
    public static final ExtractorsFactory FACTORY = () -> new Extractor[] {new FlacExtractor()};

    private final boolean disableId3;
    private final byte[] streamHeader;
    private final ParsableByteArray buffer;
    private final FlacFrameReader.SampleNumberHolder frameResult;

    private ExtractorOutput output;
    private TrackOutput trackOutput;

    private Metadata metadata;
    private FlacStreamMetadata streamInfo;
    private int frameIndex;
    private int maxFrameSize;
    private int bytesSinceFrame;
    private int state;
    private long sampleNumber;
    private SyncFrameSeekMap seekMap;

    public FlacExtractor() {
        this(/* flags= */ 0);
    }

    public FlacExtractor(int flags) {
        // Bit 0 of the flags disables reading ID3 metadata.
        disableId3 = (flags & 1) != 0;
        streamHeader = new byte[42];
        buffer = new ParsableByteArray(new byte[32768], 0);
        frameResult = new FlacFrameReader.SampleNumberHolder();
        state = 0;
    }

    // Extractor implementation.

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        FlacMetadataReader.peekId3Metadata(input, false);
        return FlacMetadataReader.checkAndPeekStreamMarker(input);
    }

    @Override
    public void init(ExtractorOutput output) {
        this.output = output;
        this.trackOutput = output.track(0, 1);
        output.endTracks();
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        // States 0 to 4 read the stream header step by step, state 5 reads the audio frames.
        switch (state) {
            // Each header step returns 0 so the caller calls again, and each call advances exactly
            // one state.
            case 0:
                readMetadata(input);
                return 0;
            case 1:
                readFlacMarker(input);
                return 0;
            case 2:
                skipBlock(input);
                return 0;
            case 3:
                readFormat(input);
                return 0;
            case 4:
                checkForSeekTableBlock(input);
                return 0;
            case 5:
                return readFrames(input, seekPosition);
            // Reached only if state is outside 0 to 5.
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public void seek(long position, long timeUs) {
        // Seeking to position 0 restarts from the metadata step. Any other seek is handed to the
        // binary-search seek map, if one exists.
        if (position == 0) {
            state = 0;
        } else if (seekMap != null) {
            seekMap.setSeekTargetUs(timeUs);
        }
        // -1 marks the sample number as unknown after a mid-stream seek. readFrames fills it in
        // before consuming any frame bytes.
        sampleNumber = timeUs != 0 ? -1L : 0;
        bytesSinceFrame = 0;
        buffer.reset(0);
    }

    @Override
    public void release() {
        // Do nothing.
    }

    // Internals.

    private void readMetadata(ExtractorInput input) throws IOException {
        metadata = FlacMetadataReader.readId3Metadata(input, !disableId3);
        state = 1;
    }

    private void readFlacMarker(ExtractorInput input) throws IOException {
        // These bytes are kept and passed, together with metadata, when the track format is built
        // in readFormat.
        input.peekFully(streamHeader, 0, streamHeader.length);
        input.resetPeekPosition();
        state = 2;
    }

    private void skipBlock(ExtractorInput input) throws IOException {
        FlacMetadataReader.readStreamMarker(input);
        state = 3;
    }

    private void readFormat(ExtractorInput input) throws ParserException, IOException {
        FlacMetadataReader.FlacStreamMetadataHolder flacStreamInfoHolder =
                new FlacMetadataReader.FlacStreamMetadataHolder(streamInfo);
        boolean isLastBlock = false;
        while (!isLastBlock) {
            isLastBlock = FlacMetadataReader.readMetadataBlock(input, flacStreamInfoHolder);
            streamInfo = Util.castNonNull(flacStreamInfoHolder.flacStreamMetadata);
        }
        Assertions.checkNotNull(streamInfo);
        // At least 6, so the skip-ahead in readFrames always moves forward.
        maxFrameSize = Math.max(streamInfo.minFrameSize, 6);
        Util.castNonNull(trackOutput)
                .format(streamInfo.getFormat(streamHeader, metadata));
        state = 4;
    }

    private void checkForSeekTableBlock(ExtractorInput input) throws IOException {
        // The current position is taken as the first frame's position for the seek map.
        frameIndex = FlacMetadataReader.getFrameStartMarker(input);
        Util.castNonNull(output)
                .seekMap(createSeekMap(input.getPosition(), input.getLength()));
        state = 5;
    }

    private SeekMap createSeekMap(long firstFramePosition, long inputLength) {
        Assertions.checkNotNull(this.streamInfo);
        FlacStreamMetadata streamInfo = this.streamInfo;
        // The seekMap field is set only in the middle branch, so only that case delegates reads to
        // the binary search in readFrames.
        if (streamInfo.seekTable != null) {
            // streamInfo contains precise seek points.
            return new FlacSeekTableSeekMap(streamInfo, firstFramePosition);
        } else if (inputLength != -1L && streamInfo.totalSamples > 0) {
            // streamInfo exposes duration information, so we can estimate the seek points.
            seekMap = new SyncFrameSeekMap(streamInfo, frameIndex, firstFramePosition, inputLength);
            return seekMap.getSeekMap();
        } else {
            // Used when the input length is unknown (-1) or the stream reports no total samples.
            return new SeekMap.Unseekable(streamInfo.getDurationUs());
        }
    }

    private int readFrames(ExtractorInput input, PositionHolder seekPosition)
            throws ParserException, IOException {
        Assertions.checkNotNull(trackOutput);
        Assertions.checkNotNull(streamInfo);

        // Reads are handed to the binary-search seek map whenever its check passes, before any
        // frame bytes are consumed.
        SyncFrameSeekMap seekMap = this.seekMap;
        if (seekMap != null && seekMap.isSeeking()) {
            return seekMap.handlePendingSeek(input, seekPosition);
        }

        // Right after a mid-stream seek, only the sample number is determined in this call, and
        // frame reading starts on the next call.
        if (sampleNumber == -1L) {
            sampleNumber = FlacFrameReader.getFirstSampleNumber(input, streamInfo);
            return 0;
        }

        int bytesToRead;
        // This marks where unconsumed sample data begins in the buffer.
        int frameStartMarker = buffer.getPosition();
        boolean foundEndOfInput = false;
        // The buffer is refilled only up to its 32768-byte capacity.
        if (buffer.limit() < 32768) {
            bytesToRead = 32768 - buffer.limit();
            int bytesRead = input.read(buffer.getData(), buffer.limit(), bytesToRead);
            foundEndOfInput = bytesRead == -1;
            if (!foundEndOfInput) {
                buffer.setLimit(buffer.limit() + bytesRead);
            } else if (buffer.bytesLeft() == 0) {
                outputSampleMetadata();
                return -1;
            }
        }

        // Use bytesSinceFrame to avoid trying to decode the frame header if less than
        // maxFrameSize has been input.
        if (bytesSinceFrame < maxFrameSize) {
            buffer.skipBytes(Math.min(maxFrameSize - bytesSinceFrame, buffer.bytesLeft()));
        }

        long frameSampleNumber = findFrame(buffer, foundEndOfInput);
        // All bytes from the marker up to where the search stopped belong to the current sample
        // and are written out, whether or not a new header was found.
        int bytesPassedDuringRead = buffer.getPosition() - frameStartMarker;
        buffer.setPosition(frameStartMarker);
        Util.castNonNull(trackOutput).sampleData(buffer, bytesPassedDuringRead);
        // This accumulates across calls, so one sample can span several reads.
        bytesSinceFrame += bytesPassedDuringRead;

        if (frameSampleNumber != -1L) {
            // This must run before the counter and sample number are updated, because it writes
            // the finished frame using the old values.
            outputSampleMetadata();
            bytesSinceFrame = 0;
            sampleNumber = frameSampleNumber;
        }

        // Make sure there's enough data in the buffer for the next frame header to be checked.
        if (buffer.bytesLeft() < 16) {
            // 16 matches the tail that findFrame's first loop will not scan. Moving those bytes to
            // the front lets the next refill append after them.
            int remainingBytes = buffer.bytesLeft();
            System.arraycopy(buffer.getData(), buffer.getPosition(), buffer.getData(), 0, remainingBytes);
            buffer.setPosition(0);
            buffer.setLimit(remainingBytes);
        }

        return 0;
    }

    private void outputSampleMetadata() {
        // Multiplying before dividing keeps precision. For example, 88200 * 1000000 / 44100 =
        // 2000000. The product stays within a long for sample numbers below about 9.2e12.
        long timeUs =
                sampleNumber * 1000000L / Util.castNonNull(streamInfo).sampleRate;
        // Flag 1 marks the sample as a key frame.
        Util.castNonNull(trackOutput)
                .sampleMetadata(timeUs, 1, bytesSinceFrame, 0, null);
    }

    /**
     * Tries to locate a FLAC frame header in the input buffer, and if found, returns its sample
     * number and has the buffer's position set to the start of the frame. If no frame header is
     * found, -1 is returned and the buffer's position is set to the end of the search.
     *
     * @param buffer The buffer to read from.
     * @param foundEndOfInput Whether the end of input has been reached (in which case the search has
     *     to be exhaustive).
     * @return The sample number of the frame found, or -1 if no frame header was found.
     */
    private long findFrame(ParsableByteArray buffer, boolean foundEndOfInput) {
        Assertions.checkNotNull(streamInfo);

        // Skip frames with bad headers.
        int frameStart = buffer.getPosition();
        // Only tests positions that have at least 16 bytes after them, so a header is never judged
        // on partial data while more input may still arrive.
        for (; frameStart <= buffer.limit() - 16; frameStart++) {
            buffer.setPosition(frameStart);
            if (FlacFrameReader.checkAndReadFrameHeader(buffer, streamInfo, frameIndex, frameResult)) {
                buffer.setPosition(frameStart);
                return frameResult.sampleNumber;
            }
        }

        if (foundEndOfInput) {
            // At the end of the input, try decoding the remaining data.
            for (; frameStart <= buffer.limit() - maxFrameSize; frameStart++) {
                buffer.setPosition(frameStart);
                boolean frameFound = false;
                // Near the end of the buffer a partial header can make the check throw, and that
                // position is treated as no match.
                try {
                    frameFound = FlacFrameReader.checkAndReadFrameHeader(buffer, streamInfo, frameIndex, frameResult);
                } catch (IndexOutOfBoundsException e) {
                    // Do nothing
                }
                if (buffer.getPosition() <= buffer.limit() && frameFound) {
                    buffer.setPosition(frameStart);
                    return frameResult.sampleNumber;
                }
            }
            // Skip any remaining bytes.
            buffer.setPosition(buffer.limit());
        } else {
            // If the end of the input hasn't been reached, reset the buffer position to the frame start.
            buffer.setPosition(frameStart);
        }
        // When nothing is found, the bytes up to the stop position are written as part of the
        // current sample by the caller.
        return -1L;
    }
}
