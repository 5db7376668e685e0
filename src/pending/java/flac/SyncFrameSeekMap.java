package flac;

import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.FlacFrameReader;
import androidx.media3.extractor.FlacStreamMetadata;

import java.io.IOException;

/**
 * Binary-search seek map for FLAC streams without a seek table. It searches between the first
 * frame's position and the input length.
 */
final class SyncFrameSeekMap extends BinarySearchSeeker {

    public SyncFrameSeekMap(
            FlacStreamMetadata streamInfo,
            int firstFrameBlockSize,
            long firstFramePosition,
            long inputLength) {
        // The search range never drops below 6 bytes.
        super(
                streamInfo::i,
                new SyncFrameSeeker(streamInfo, firstFrameBlockSize),
                streamInfo.f(),
                /* floorTimePosition= */ 0,
                /* ceilingTimePosition= */ streamInfo.j,
                /* floorBytePosition= */ firstFramePosition,
                /* ceilingBytePosition= */ inputLength,
                /* approxBytesPerFrame= */ streamInfo.d(),
                /* minimumSearchRange= */ Math.max(6, streamInfo.c));
    }

    private static final class SyncFrameSeeker implements BinarySearchSeeker.TimestampSeeker {

        private final FlacStreamMetadata streamInfo;
        private final int frameIndex;
        private final FlacFrameReader.SampleNumberHolder frameResult;

        private SyncFrameSeeker(FlacStreamMetadata streamInfo, int firstFrameBlockSize) {
            this.streamInfo = streamInfo;
            this.frameIndex = firstFrameBlockSize;
            this.frameResult = new FlacFrameReader.SampleNumberHolder();
        }

        /**
         * Despite their names, previousFrameStart and nextFrameStart hold sample numbers returned
         * by findFrame and are compared with targetSample. The other values are input positions.
         */
        @Override
        public BinarySearchSeeker.TimestampSearchResult a(ExtractorInput input, long targetSample) throws IOException {
            long currentFrameStart = input.getPosition();
            long previousFrameStart = findFrame(input);
            long previousFrameEnd = input.f();

            // Skips ahead before the second search so that it finds a later frame, not the same
            // one again.
            input.h(Math.max(6, streamInfo.c));
            long nextFrameStart = findFrame(input);
            long nextFrameEnd = input.f();

            // If the target falls between the two frames' sample numbers, it lies in the first
            // frame, and the result uses the position reached after that frame's search.
            if (previousFrameStart <= targetSample && nextFrameStart > targetSample) {
                return BinarySearchSeeker.TimestampSearchResult.e(previousFrameEnd);
            } else {
                // If the target is at or after the second frame, the search continues later;
                // otherwise it continues earlier, using the position where this call started.
                return nextFrameStart <= targetSample
                        ? BinarySearchSeeker.TimestampSearchResult.f(nextFrameStart, nextFrameEnd)
                        : BinarySearchSeeker.TimestampSearchResult.d(previousFrameStart, currentFrameStart);
            }
        }

        /**
         * Returns the sample number of the next frame found, or the stream's total sample count if
         * no frame is found before the end of the input.
         */
        private long findFrame(ExtractorInput input) throws IOException {
            while (input.f() < input.b() - 6
                    && !FlacFrameReader.h(input, streamInfo, frameIndex, frameResult)) {
                // Lookahead until successful
                input.h(1);
            }

            if (input.f() < input.b() - 6) {
                // Found successfully
                return frameResult.a;
            } else {
                // Went to end of stream without successfully getting a match, just return last frame.
                input.h((int) (input.b() - input.f()));
                return streamInfo.j;
            }
        }
    }
}
