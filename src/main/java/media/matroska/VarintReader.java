package media.matroska;


import java.io.IOException;

import androidx.media3.extractor.ExtractorInput;

/* package */ final class VarintReader {

  private static final int STATE_BEGIN_READING = 0;
  private static final int STATE_READ_CONTENTS = 1;
  /**
   * MASKS[i] is the marker bit of a varint i + 1 bytes long.
   */
  private static final long[] MASKS =
      new long[] {
        0b1000_0000L,
        0b0100_0000L,
        0b0010_0000L,
        0b0001_0000L,
        0b0000_1000L,
        0b0000_0100L,
        0b0000_0010L,
        0b0000_0001L
      };

  private final byte[] buffer;

  private int state;
  private int length;

  public VarintReader() {
    buffer = new byte[8];
  }

  /**
   * Resets the reader.
   */
  public void reset() {
    state = STATE_BEGIN_READING;
    length = 0;
  }

  /**
   * Returns the length in bytes of a varint, given its first octet.
   *
   * <p>The length is the position of the first set bit of {@code firstOctet}, counted from the
   * most significant bit, plus 1.
   *
   * @param firstOctet First octet of a coded element.
   * @return The length of the coded element including the first octet,
   *     or -1 if no bit of the first octet is set.
   */
  public static int getVarintLength(int firstOctet) {
    // Checks from the top bit down, e.g. 0x40 matches MASKS[1] and gives length 2; a zero octet
    // matches nothing and returns -1.
    for (int byteLength = 0; byteLength < MASKS.length; byteLength++) {
      long start = MASKS[byteLength];
      if ((firstOctet & start) != 0) {
        return byteLength + 1;
      }
    }

    return -1;
  }

  /**
   * Assembles an unsigned varint from the first {@code length} bytes of {@code buffer}
   * by converting the bytes one after another as multi-byte value in a big endian form.
   *
   * @param buffer The buffer containing the encoded bytes.
   * @param length The length of the varint to assemble.
   * @param removeLengthMask Whether the length bit is cleared from the first byte.
   *     For example, varint {@code 1000 0011} really is {@code 0000 0011}.
   * @return The assembled value.
   */
  public static long assembleVarint(byte[] buffer, int length, boolean removeLengthMask) {
    long varint = buffer[0] & 0xFF;
    if (removeLengthMask) {
      // E.g. buffer {0x40, 0x05} with length 2 gives 0x0005 with the mask removed and 0x4005
      // without.
      varint &= ~MASKS[length - 1];
    }
    // Big-endian; length must be 1 to 8 for the MASKS lookup, and buffer must hold at least length
    // bytes.
    for (int i = 1; i < length; i++) {
      varint = (varint << 8) | (buffer[i] & 0xFF);
    }
    return varint;
  }

  /** Returns the length in bytes of the last varint whose first byte was read. */
  public int getLastLength() {
    return length;
  }

  /**
   * Reads a varint from the {@code input}. If the first byte has already been read in an
   * earlier call that did not finish, reading goes on from the known length.
   *
   * @param input The input from which to read.
   * @param allowEndOfInput True if encountering the end of the input having read no data is allowed,
   *     and should result in -1 being returned. False if it should be considered an error.
   * @param removeLengthMask Whether the length bit is cleared from the first byte.
   *     For example, varint {@code 1000 0011} really is {@code 0000 0011}.
   * @param maximumAllowedLength The maximum allowed varint length, in bytes.
   * @return the varint value, -1 if the end of the input was encountered, or
   *     -2 if the varint's length is greater than {@code maximumAllowedLength}.
   */
  public long readVarintValue(
      ExtractorInput input, boolean allowEndOfInput, boolean removeLengthMask, int maximumAllowedLength)
      throws IOException {
    // If an earlier call threw during readFully, state stays READ_CONTENTS and length is kept, so
    // the next call skips the first byte and reads only the rest.
    if (state == STATE_BEGIN_READING) {
      if (!input.readFully(buffer, 0, 1, allowEndOfInput)) {
        return -1;
      }

      length = getVarintLength(buffer[0] & 0xFF);
      if (length == -1) {
        // A zero first byte carries no length marker, so the varint can't be decoded.
        throw new IllegalStateException("No valid varint length mask found");
      }
      state = STATE_READ_CONTENTS;
    }

    if (length > maximumAllowedLength) {
      // Resets so the next call reads a new first byte; the rest of this oversized varint is left
      // unread in the input.
      state = STATE_BEGIN_READING;
      // Return 'unsupported length' sentinel value
      return -2;
    }

    if (length != 1) {
      // A one-byte varint is already complete in buffer[0].
      input.readFully(buffer, 1, length - 1);
    }

    // Reset before assembling so the next call always starts on a fresh first byte.
    state = STATE_BEGIN_READING;

    return assembleVarint(buffer, length, removeLengthMask);
  }
}
