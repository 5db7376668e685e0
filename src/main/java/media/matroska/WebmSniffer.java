package media.matroska;

import androidx.media3.common.util.ParsableByteArray;

import java.io.IOException;

import androidx.media3.extractor.ExtractorInput;

/** Peeks at the start of an input to check for an EBML header. */
/* package */ final class WebmSniffer {

  private final ParsableByteArray scratch;

  private int position;

  public WebmSniffer() {
    scratch = new ParsableByteArray(8);
  }

  public boolean sniff(ExtractorInput input)
      throws IOException {
    long inputLength = input.getLength();
    // Search at most 1024 bytes, or the whole input if shorter; an unknown length (-1) also caps
    // at 1024.
    long headerSize = (inputLength == -1 || inputLength > 1024) ? 1024 : inputLength;
    int headerSizeInt = (int) headerSize;
    input.peekFully(scratch.getData(), 0, 4);
    long tag = scratch.readUnsignedInt();
    // Slides a 4-byte window forward one byte at a time until it holds the EBML tag; position
    // counts bytes peeked so far.
    for (position = 4; tag != 0x1A45DFA3 /* EBML */; ) {
      if (++position == headerSizeInt) {
        return false;
      }
      input.peekFully(scratch.getData(), 0, 1);
      tag = (tag << 8) & 0xFFFFFFFFL;
      tag |= scratch.getData()[0] & 0xFF;
    }

    // Header size; a zero first byte, or a header reaching or passing the input end, means this is
    // not WebM.
    long itemSize = readVarint(input);
    long inputPosition = position;
    if (itemSize == Long.MIN_VALUE || (inputLength != -1 && inputPosition + itemSize >= inputLength)) {
      return false;
    }

    // Start of the data within the EBML element.
    long dataStart = inputPosition;
    // The end of the data within the EBML element.
    long dataEnd = dataStart + itemSize;

    // Walks each child: peeks its ID, then its size, then peeks over its content.
    while (true) {
      if (position >= dataEnd) {
        break;
      }
      if (readVarint(input) == Long.MIN_VALUE) {
        return false;
      }
      long childSize = readVarint(input);
      // Sizes outside int range can't be skipped by one peek call, so they reject the input.
      if (childSize < 0 || childSize > Integer.MAX_VALUE) {
        return false;
      }
      if (childSize != 0) {
        int childSizeInt = (int) childSize;
        input.advancePeekPosition(childSizeInt);
        position += childSizeInt;
      }
    }

    // Children must end exactly at the header end; overshooting means the sizes don't fit
    // together.
    return position == dataEnd;
  }

  // Private methods.

  /**
   * Peeks a variable-length integer value and advances the position past it. Returns
   * {@link Long#MIN_VALUE} if the first byte is zero.
   */
  private long readVarint(ExtractorInput input)
      throws IOException {
    byte[] scratchBuffer = scratch.getData();

    input.peekFully(scratchBuffer, 0, 1);

    int firstByte = scratchBuffer[0] & 0xFF;
    if (firstByte == 0) {
      return Long.MIN_VALUE;
    }
    int mask = 0x80;
    int varintLength = 0;
    // Counts leading zero bits to get the extra byte count, e.g. first byte 0x42 stops at mask
    // 0x40 with one extra byte.
    while ((firstByte & mask) == 0) {
      mask >>= 1;
      varintLength++;
    }

    // Clears the length marker bit, e.g. 0x42 becomes 0x02.
    firstByte &= ~mask;

    input.peekFully(scratch.getData(), 1, varintLength);

    int varint = firstByte;
    for (int i = 0; i < varintLength; i++) {
      varint <<= 8;
      varint += scratch.getData()[i + 1] & 0xFF;
    }

    long id = varint;

    // Marker byte plus extra bytes, so position stays equal to bytes peeked.
    position += 1 + varintLength;
    return id;
  }
}
