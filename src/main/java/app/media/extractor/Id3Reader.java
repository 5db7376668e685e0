/*
 * Reads the consecutive ID3 tags at the start of an input, decodes only the first one, and leaves
 * the input positioned after all of them. Tags are located by peeking, so nothing is consumed
 * until the loop ends, and the total size is then skipped in one step. Returns null when no tag is
 * present.
 */
package app.media.extractor;

import androidx.media3.common.Metadata;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.metadata.id3.Id3Decoder;

import java.io.EOFException;
import java.io.IOException;

public final class Id3Reader {
    /**
     * Holds one 10-byte tag header and is reused for each tag found.
     */
    private final ParsableByteArray id3HeaderBuffer;

    public Id3Reader() {
        id3HeaderBuffer = new ParsableByteArray(10);
    }

    public Metadata readId3Metadata(ExtractorInput extractorInput, Id3Decoder.FramePredicate frameDecoder) throws IOException {
        Metadata metadata = null;
        int totalSize = 0;
        while (true) {
            try {
                extractorInput.peekFully(id3HeaderBuffer.getData(), 0, 10);
            } catch (EOFException e) {
                // Fewer than 10 remaining bytes means there is no further tag header.
                break;
            }
            id3HeaderBuffer.setPosition(0);
            // 4801587 is the "ID3" tag identifier.
            if (id3HeaderBuffer.readUnsignedInt24() != 4801587) break;
            id3HeaderBuffer.skipBytes(3);
            // Example: a synchsafe size of 100 gives a 110-byte tag, header included.
            int tagSize = id3HeaderBuffer.readSynchSafeInt() + 10;
            if (metadata == null) {
                byte[] data = new byte[tagSize];
                System.arraycopy(id3HeaderBuffer.getData(), 0, data, 0, 10);
                extractorInput.peekFully(data, 10, tagSize - 10);
                metadata = new Id3Decoder(frameDecoder).decode(data, tagSize);
            } else {
                extractorInput.advancePeekPosition(tagSize - 10);
            }
            totalSize += tagSize;
        }
        extractorInput.resetPeekPosition();
        // Example: tags of 110 and 60 bytes make the real read position skip 170 bytes.
        extractorInput.skipFully(totalSize);
        return metadata;
    }
}
