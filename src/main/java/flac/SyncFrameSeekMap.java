/*
 * Estimates seek positions in a FLAC stream that has no seek table by binary-searching byte
 * positions for frame headers. BinarySearchSeeker turns a target time into a sample number with
 * streamInfo::getSampleNumber, then repeatedly calls SyncFrameSeeker.searchForTimestamp at a
 * guessed byte position. Each call scans forward for two consecutive frame headers and reports
 * whether the target sample lies between them, before them or after them, which narrows the byte
 * range until the target frame is found.
 */
package flac;

import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.FlacFrameReader;
import androidx.media3.extractor.FlacStreamMetadata;

import java.io.IOException;

final class SyncFrameSeekMap extends BinarySearchSeeker {

    public SyncFrameSeekMap(
            FlacStreamMetadata streamInfo,
            int firstFrameBlockSize,
            long firstFramePosition,
            long inputLength) {
        // The search runs in sample units, from 0 to totalSamples, and in bytes from the first
        // frame to the end of input; it stops narrowing once the range is smaller than the
        // smallest possible frame.
        super(
                streamInfo::getSampleNumber,
                new SyncFrameSeeker(streamInfo, firstFrameBlockSize),
                streamInfo.getDurationUs(),
                /* floorTimePosition= */ 0,
                /* ceilingTimePosition= */ streamInfo.totalSamples,
                /* floorBytePosition= */ firstFramePosition,
                /* ceilingBytePosition= */ inputLength,
                /* approxBytesPerFrame= */ streamInfo.getApproxBytesPerFrame(),
                /* minimumSearchRange= */ Math.max(6, streamInfo.minFrameSize));
    }

    /**
     * Reused across searches; frameResult is overwritten by each header check and read right after
     * it.
     */
    private static final class SyncFrameSeeker implements BinarySearchSeeker.TimestampSeeker {

        private final FlacStreamMetadata streamInfo;
        private final int frameIndex;
        private final FlacFrameReader.SampleNumberHolder frameResult;

        private SyncFrameSeeker(FlacStreamMetadata streamInfo, int firstFrameBlockSize) {
            this.streamInfo = streamInfo;
            this.frameIndex = firstFrameBlockSize;
            this.frameResult = new FlacFrameReader.SampleNumberHolder();
        }

        @Override
        public BinarySearchSeeker.TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetSample) throws IOException {
            long currentFrameStart = input.getPosition();
            long previousFrameStart = findFrame(input);
            long previousFrameEnd = input.getPeekPosition();

            // Skipping at least the minimum frame size keeps the second search from matching the
            // header just found again.
            input.advancePeekPosition(Math.max(6, streamInfo.minFrameSize));
            long nextFrameStart = findFrame(input);
            long nextFrameEnd = input.getPeekPosition();

            // Example: headers at samples 4096 and 8192 with target 5000 give a hit at
            // previousFrameEnd; target 9000 is underestimated with (8192, nextFrameEnd); target
            // 1000 is overestimated with (4096, currentFrameStart).
            if (previousFrameStart <= targetSample && nextFrameStart > targetSample) {
                return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(previousFrameEnd);
            } else {
                return nextFrameStart <= targetSample
                        ? BinarySearchSeeker.TimestampSearchResult.underestimatedResult(nextFrameStart, nextFrameEnd)
                        : BinarySearchSeeker.TimestampSearchResult.overestimatedResult(previousFrameStart, currentFrameStart);
            }
        }

        /**
         * Returns the sample number of the next frame found, or the stream's total sample count if
         * no frame is found before the end of the input.
         */
        private long findFrame(ExtractorInput input) throws IOException {
            // Scanning stops 6 bytes before the end, so with a length of 1000 the last offset
            // tried is 993.
            while (input.getPeekPosition() < input.getLength() - 6
                    && !FlacFrameReader.checkFrameHeaderFromPeek(input, streamInfo, frameIndex, frameResult)) {
                // Lookahead until successful
                input.advancePeekPosition(1);
            }

            if (input.getPeekPosition() < input.getLength() - 6) {
                // Found successfully
                return frameResult.sampleNumber;
            } else {
                // Went to end of stream without successfully getting a match, just return last frame.
                input.advancePeekPosition((int) (input.getLength() - input.getPeekPosition()));
                // Moving the peek position to the end of input and reporting totalSamples makes a
                // failed scan look like a frame past every real sample, which the caller treats as
                // overestimated.
                return streamInfo.totalSamples;
            }
        }
    }
}
