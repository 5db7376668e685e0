/*
 * Extracts a JPEG motion photo. It walks the JPEG segments to find XMP metadata that locates an
 * embedded video and emits one image/jpeg track carrying that metadata. It then lets an
 * Mp4Extractor read the video through offset wrappers, so the MP4 parser sees the video start as
 * position 0. When no video position is known at the start of scan, or the bytes there are not
 * MP4, only the image track is emitted with an unseekable map and extraction ends.
 */
package media.motionphoto;

import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.metadata.mp4.MotionPhotoMetadata;
import androidx.media3.extractor.mp4.Mp4Extractor;

import java.io.IOException;

// States: 0 read marker, 1 read segment length, 2 read segment payload,
// 4 seek to embedded video, 5 read video, 6 ended
final class JpegMotionPhotoExtractor implements Extractor {
    private ExtractorOutput extractorOutput;
    private Mp4Extractor imageVideoExtractor;
    private ExtractorInput input;
    private int marker;
    private MotionPhotoMetadata motionPhotoMetadata;
    private OffsetExtractorInput offsetExtractorInput;
    /**
     * Payload bytes of the current segment, not counting the two-byte length field.
     */
    private int remainingSegmentLength;
    /**
     * Six bytes cover the longest read into scratch, the Exif check in sniff.
     */
    private final ParsableByteArray scratch = new ParsableByteArray(6);
    private int state;
    /**
     * Absolute file position of the embedded video, or -1 until XMP in an APP1 segment supplies
     * one.
     */
    private long videoStartPosition = -1;

    @Override
    public void release() {
        // Only the MP4 extractor, created once a video is found, has anything to release.
        Mp4Extractor imageVideoExtractor2 = this.imageVideoExtractor;
        if (imageVideoExtractor2 != null) {
            imageVideoExtractor2.release();
        }
    }

    public JpegMotionPhotoExtractor() {
    }

    private void readMarker(ExtractorInput input2) throws IOException {
        this.scratch.reset(2);
        input2.readFully(this.scratch.getData(), 0, 2);
        this.marker = this.scratch.readUnsignedShort();
        // 0xFFDA: start of scan
        if (this.marker == 65498) {
            // At the start of scan the segment walk stops. A known video position leads to seeking
            // there; otherwise extraction ends with the image alone.
            if (this.videoStartPosition != -1) {
                this.state = 4;
            } else {
                finishWithEndOfStream();
            }
        // 0xFFD0-0xFFD9 and 0xFF01 carry no length field
        } else if ((this.marker < 65488 || this.marker > 65497) && this.marker != 65281) {
            // Markers without a length stay in state 0, so the next read takes another marker.
            this.state = 1;
        }
    }

    private void finishWithEndOfStream() {
        outputMetadata(new Metadata.Entry[0]);
        ((ExtractorOutput) Assertions.checkNotNull(this.extractorOutput)).endTracks();
        this.extractorOutput.seekMap(new SeekMap.Unseekable(-9223372036854775807L));
        // From state 6 on, read returns -1 on every call.
        this.state = 6;
    }

    @Override
    public void seek(long position, long timeUs) {
        // Position 0 restarts the segment walk and drops the MP4 extractor, so a new one is made.
        // videoStartPosition and motionPhotoMetadata keep their values, so XMP is not parsed
        // again. Other positions reach the MP4 extractor only in state 5 and are ignored
        // otherwise.
        if (position == 0) {
            this.state = 0;
            this.imageVideoExtractor = null;
        } else if (this.state == 5) {
            ((Mp4Extractor) Assertions.checkNotNull(this.imageVideoExtractor)).seek(position, timeUs);
        }
    }

    @Override
    public void init(ExtractorOutput output) {
        this.extractorOutput = output;
    }

    @Override
    public boolean sniff(ExtractorInput input2) throws IOException {
        // 0xFFD8: start of image
        if (peekMarker(input2) != 65496) {
            return false;
        }
        // Sniffing only peeks and does not consume the input. This reads the marker after start of
        // image.
        this.marker = peekMarker(input2);
        // 0xFFE0: APP0 segment is skipped
        if (this.marker == 65504) {
            // skipPadding advances the peek position past the whole APP0 segment.
            skipPadding(input2);
            this.marker = peekMarker(input2);
        }
        // 0xFFE1: APP1 segment
        if (this.marker != 65505) {
            return false;
        }
        input2.advancePeekPosition(2);
        this.scratch.reset(6);
        input2.peekFully(this.scratch.getData(), 0, 6);
        // "Exif" followed by two zero bytes
        return this.scratch.readUnsignedInt() == 1165519206L && this.scratch.readUnsignedShort() == 0;
    }

    @Override
    public int read(ExtractorInput input2, PositionHolder seekPosition) throws IOException {
        // Each call does one step. It returns 0 to be called again, 1 after storing a seek target
        // in seekPosition.position, or -1 once ended. State 3 is never set, and an unknown state throws.
        int currentState = this.state;
        if (currentState == 0) {
            readMarker(input2);
            return 0;
        } else if (currentState == 1) {
            readSegmentLength(input2);
            return 0;
        } else if (currentState != 2) {
            if (currentState == 4) {
                long inputPosition = input2.getPosition();
                long startPosition = this.videoStartPosition;
                // Returning 1 asks the caller to seek to the video start. Once the input is there,
                // the next call sniffs the MP4 data.
                if (inputPosition != startPosition) {
                    seekPosition.position = startPosition;
                    return 1;
                }
                sniffEmbeddedVideo(input2);
                return 0;
            } else if (currentState == 5) {
                // The offset wrapper is rebuilt whenever a different input object arrives, since
                // it forwards to the input it was built on.
                if (this.offsetExtractorInput == null || input2 != this.input) {
                    this.input = input2;
                    this.offsetExtractorInput = new OffsetExtractorInput(input2, this.videoStartPosition);
                }
                int result = ((Mp4Extractor) Assertions.checkNotNull(this.imageVideoExtractor)).read(this.offsetExtractorInput, seekPosition);
                if (result == 1) {
                    // MP4 seek targets are relative to the video start, so adding the offset makes
                    // them absolute. With the video at 700, a target of 100 becomes 800.
                    seekPosition.position += this.videoStartPosition;
                }
                return result;
            } else if (currentState == 6) {
                return -1;
            } else {
                throw new IllegalStateException();
            }
        } else {
            readSegmentPayload(input2);
            return 0;
        }
    }

    private void readSegmentPayload(ExtractorInput input2) throws IOException {
        // Only APP1 payloads are read, and all other segments are skipped by length.
        if (this.marker == 65505) {
            ParsableByteArray segmentData = new ParsableByteArray(this.remainingSegmentLength);
            input2.readFully(segmentData.getData(), 0, this.remainingSegmentLength);
            // The first string is the XMP namespace header and the second is the XMP packet. Once
            // metadata is found, later APP1 segments are not parsed.
            if (this.motionPhotoMetadata == null && "http://ns.adobe.com/xap/1.0/".equals(segmentData.readNullTerminatedString())) {
                String xmpString = segmentData.readNullTerminatedString();
                if (xmpString != null) {
                    this.motionPhotoMetadata = readMotionPhotoMetadata(xmpString, input2.getLength());
                    MotionPhotoMetadata metadata = this.motionPhotoMetadata;
                    if (metadata != null) {
                        this.videoStartPosition = metadata.videoStartPosition;
                    }
                }
            }
        } else {
            input2.skipFully(this.remainingSegmentLength);
        }
        this.state = 0;
    }

    private void sniffEmbeddedVideo(ExtractorInput input2) throws IOException {
        // With end of input allowed, peekFully returns false when no byte is left at the video
        // start, which ends extraction.
        if (!input2.peekFully(this.scratch.getData(), 0, 1, true)) {
            finishWithEndOfStream();
            return;
        }
        input2.resetPeekPosition();
        if (this.imageVideoExtractor == null) {
            this.imageVideoExtractor = new Mp4Extractor(8);
        }
        // The wrapper requires the input position to be at least the offset, which state 4
        // ensured.
        this.offsetExtractorInput = new OffsetExtractorInput(input2, this.videoStartPosition);
        if (this.imageVideoExtractor.sniff(this.offsetExtractorInput)) {
            // Seek points reported by the MP4 extractor are shifted by the video start through
            // OffsetExtractorOutput.
            this.imageVideoExtractor.init(new OffsetExtractorOutput(this.videoStartPosition, (ExtractorOutput) Assertions.checkNotNull(this.extractorOutput)));
            startVideoOutput();
            return;
        }
        finishWithEndOfStream();
    }

    private void startVideoOutput() {
        outputMetadata((Metadata.Entry) Assertions.checkNotNull(this.motionPhotoMetadata));
        this.state = 5;
    }

    /**
     * Declares the single image track. finishWithEndOfStream passes no entries, and
     * startVideoOutput passes the motion photo metadata.
     */
    private void outputMetadata(Metadata.Entry... mp4Boxes) {
        ((ExtractorOutput) Assertions.checkNotNull(this.extractorOutput)).track(1024, 4).format(new Format.Builder().setContainerMimeType("image/jpeg").setMetadata(new Metadata(mp4Boxes)).build());
    }

    private void skipPadding(ExtractorInput input2) throws IOException {
        this.scratch.reset(2);
        input2.peekFully(this.scratch.getData(), 0, 2);
        // The length field counts its own two bytes, so the peek moves length minus 2 past it.
        input2.advancePeekPosition(this.scratch.readUnsignedShort() - 2);
    }

    private int peekMarker(ExtractorInput input2) throws IOException {
        this.scratch.reset(2);
        input2.peekFully(this.scratch.getData(), 0, 2);
        return this.scratch.readUnsignedShort();
    }

    private void readSegmentLength(ExtractorInput input2) throws IOException {
        this.scratch.reset(2);
        input2.readFully(this.scratch.getData(), 0, 2);
        // The length includes its own two bytes, so a field of 16 leaves 14 payload bytes.
        this.remainingSegmentLength = this.scratch.readUnsignedShort() - 2;
        this.state = 2;
    }

    private static MotionPhotoMetadata readMotionPhotoMetadata(String xmpString, long inputLength) throws IOException {
        // The items are laid out backwards from the end, so an unknown length (-1) means no
        // metadata.
        if (inputLength == -1) {
            return null;
        }
        ContainerDirectory directory = XmpParser.parse(xmpString);
        if (directory == null) {
            return null;
        }
        return directory.buildMotionPhotoMetadata(inputLength);
    }
}
