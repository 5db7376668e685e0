package media.motionphoto;

import A0.k_2;

import androidx.media3.common.Metadata;
import androidx.media3.common.h_2;
import androidx.media3.common.util.z_2;
import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.ContentDataSource;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.RawResourceDataSource;
import androidx.media3.datasource.UdpDataSource;
import androidx.media3.extractor.metadata.mp4.MotionPhotoMetadata;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;

import app.media.extractor.I_2;
import app.media.extractor.J_2;
import app.media.extractor.q_2;
import app.media.extractor.r_2;
import app.media.extractor.s_2;

// States: 0 read marker, 1 read segment length, 2 read segment payload,
// 4 seek to embedded video, 5 read video, 6 ended
final class JpegMotionPhotoExtractor implements q_2 {
    private s_2 extractorOutput;
    private k_2 imageVideoExtractor;
    private r_2 input;
    private int marker;
    private MotionPhotoMetadata motionPhotoMetadata;
    private OffsetExtractorInput offsetExtractorInput;
    private int remainingSegmentLength;
    /**
     * Six bytes cover the longest read into scratch, the Exif check in g.
     */
    private final z_2 scratch = new z_2(6);
    private int state;
    /**
     * Stays -1 until XMP metadata with a video is found. At start of scan, -1 ends the stream
     * instead of moving to the video.
     */
    private long videoStartPosition = -1;

    @Override
    public void release() {
        // Only the inner video extractor is released, and it stays null until a video has been
        // sniffed.
        k_2 imageVideoExtractor2 = this.imageVideoExtractor;
        if (imageVideoExtractor2 != null) {
            imageVideoExtractor2.release();
        }
    }

    public JpegMotionPhotoExtractor() {
    }

    private void readMarker(r_2 input2) throws AssetDataSource.AssetDataSourceException,
            ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
            HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
            UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        this.scratch.Q(2);
        input2.readFully(this.scratch.e(), 0, 2);
        this.marker = this.scratch.N();
        // 0xFFDA: start of scan
        if (this.marker == 65498) {
            // State 4 jumps to the embedded video, so the scan data itself is never parsed.
            if (this.videoStartPosition != -1) {
                this.state = 4;
            } else {
                finishWithEndOfStream();
            }
        // 0xFFD0-0xFFD9 and 0xFF01 carry no length field
        } else if ((this.marker < 65488 || this.marker > 65497) && this.marker != 65281) {
            // Every other marker has a length field, which state 1 reads. Markers without one
            // leave state 0, so the next marker is read directly.
            this.state = 1;
        }
    }

    private void finishWithEndOfStream() {
        // A track with no metadata entries is still published, so the JPEG track exists even when
        // no video is found.
        outputMetadata(new Metadata.Entry[0]);
        ((s_2) androidx.media3.common.util.a_2.e(this.extractorOutput)).m();
        this.extractorOutput.h(new J_2.b_2(-9223372036854775807L));
        // From state 6 on, f returns -1 on every call.
        this.state = 6;
    }

    @Override
    public void a(long position, long timeUs) {
        // Position 0 restarts from the first marker and drops the inner extractor, keeping the
        // metadata already found. Other positions are forwarded only in state 5 and are otherwise
        // ignored.
        if (position == 0) {
            this.state = 0;
            this.imageVideoExtractor = null;
        } else if (this.state == 5) {
            ((k_2) androidx.media3.common.util.a_2.e(this.imageVideoExtractor)).a(position, timeUs);
        }
    }

    @Override
    public void h(s_2 output) {
        this.extractorOutput = output;
    }

    @Override
    public boolean g(r_2 input2) throws AssetDataSource.AssetDataSourceException,
            ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
            HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
            UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        // 0xFFD8: start of image
        if (peekMarker(input2) != 65496) {
            return false;
        }
        this.marker = peekMarker(input2);
        // 0xFFE0: APP0 segment is skipped
        if (this.marker == 65504) {
            skipPadding(input2);
            this.marker = peekMarker(input2);
        }
        // 0xFFE1: APP1 segment
        if (this.marker != 65505) {
            return false;
        }
        input2.h(2);
        this.scratch.Q(6);
        input2.o(this.scratch.e(), 0, 6);
        // "Exif" followed by two zero bytes
        return this.scratch.J() == 1165519206L && this.scratch.N() == 0;
    }

    @Override
    public int f(r_2 input2, I_2 seekPosition) throws IOException {
        // Each call does one step. It returns 0 to be called again, 1 after storing a seek target
        // in seekPosition.a, or -1 once ended. State 3 is never set, and an unknown state throws.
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
                // The video is sniffed only at videoStartPosition; from anywhere else a seek there
                // is requested first.
                if (inputPosition != startPosition) {
                    seekPosition.a = startPosition;
                    return 1;
                }
                sniffEmbeddedVideo(input2);
                return 0;
            } else if (currentState == 5) {
                // A new offset input is built when a different input object is passed, so
                // positions stay relative to the video start.
                if (this.offsetExtractorInput == null || input2 != this.input) {
                    this.input = input2;
                    this.offsetExtractorInput = new OffsetExtractorInput(input2, this.videoStartPosition);
                }
                int result = ((k_2) androidx.media3.common.util.a_2.e(this.imageVideoExtractor)).f(this.offsetExtractorInput, seekPosition);
                if (result == 1) {
                    // The inner seek target is relative to the video, and adding
                    // videoStartPosition turns it into a file position.
                    seekPosition.a += this.videoStartPosition;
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

    private void readSegmentPayload(r_2 input2) throws IOException {
        // Only APP1 payloads are buffered and inspected; every other segment is passed over by its
        // length.
        if (this.marker == 65505) {
            z_2 segmentData = new z_2(this.remainingSegmentLength);
            input2.readFully(segmentData.e(), 0, this.remainingSegmentLength);
            // Only an APP1 segment carrying the XMP namespace header is parsed, and only until
            // metadata has been found.
            if (this.motionPhotoMetadata == null && "http://ns.adobe.com/xap/1.0/".equals(segmentData.B())) {
                String xmpString = segmentData.B();
                if (xmpString != null) {
                    // The whole input length is passed because item offsets are measured back from
                    // the end of the file.
                    this.motionPhotoMetadata = readMotionPhotoMetadata(xmpString, input2.b());
                    MotionPhotoMetadata metadata = this.motionPhotoMetadata;
                    if (metadata != null) {
                        this.videoStartPosition = metadata.j;
                    }
                }
            }
        } else {
            input2.l(this.remainingSegmentLength);
        }
        // Both branches return to state 0 for the next marker.
        this.state = 0;
    }

    private void sniffEmbeddedVideo(r_2 input2) throws AssetDataSource.AssetDataSourceException,
            ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
            HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
            UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        // With no byte at the video start, the stream ends as a plain image.
        if (!input2.e(this.scratch.e(), 0, 1, true)) {
            finishWithEndOfStream();
            return;
        }
        input2.k();
        if (this.imageVideoExtractor == null) {
            this.imageVideoExtractor = new k_2(8);
        }
        // The inner extractor sees the video as starting at position 0.
        this.offsetExtractorInput = new OffsetExtractorInput(input2, this.videoStartPosition);
        if (this.imageVideoExtractor.g(this.offsetExtractorInput)) {
            // Its output is wrapped so the seek points it reports are shifted back into file
            // positions.
            this.imageVideoExtractor.h(new OffsetExtractorOutput(this.videoStartPosition, (s_2) androidx.media3.common.util.a_2.e(this.extractorOutput)));
            startVideoOutput();
            return;
        }
        // A video the inner extractor does not recognise also ends the stream as a plain image.
        finishWithEndOfStream();
    }

    private void startVideoOutput() {
        // This requires motionPhotoMetadata. It is non-null here because videoStartPosition is
        // only set from it.
        outputMetadata((Metadata.Entry) androidx.media3.common.util.a_2.e(this.motionPhotoMetadata));
        this.state = 5;
    }

    private void outputMetadata(Metadata.Entry... mp4Boxes) {
        ((s_2) androidx.media3.common.util.a_2.e(this.extractorOutput)).q(1024, 4).d(new h_2.b_2().N("image/jpeg").b0(new Metadata(mp4Boxes)).H());
    }

    private void skipPadding(r_2 input2) throws AssetDataSource.AssetDataSourceException,
            ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
            HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
            UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        this.scratch.Q(2);
        input2.o(this.scratch.e(), 0, 2);
        // The length counts its own two bytes, which were already read, hence the subtraction.
        input2.h(this.scratch.N() - 2);
    }

    private int peekMarker(r_2 input2) throws AssetDataSource.AssetDataSourceException,
            ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
            HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
            UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        this.scratch.Q(2);
        input2.o(this.scratch.e(), 0, 2);
        return this.scratch.N();
    }

    private void readSegmentLength(r_2 input2) throws AssetDataSource.AssetDataSourceException,
            ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
            HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
            UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        this.scratch.Q(2);
        input2.readFully(this.scratch.e(), 0, 2);
        // The length counts its own two bytes. Worked example: a stored length of 18 leaves 16
        // payload bytes.
        this.remainingSegmentLength = this.scratch.N() - 2;
        this.state = 2;
    }

    private static MotionPhotoMetadata readMotionPhotoMetadata(String xmpString, long inputLength) throws IOException {
        // A length of -1 yields no metadata, since the offsets are computed back from the end.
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
