/*
 * Encodes a long as a tag byte followed by its eight bytes, most significant first, nine bytes in
 * all, and decodes the same layout from the tag's offset.
 */
package app.codec;

public final class LongCodec {
    public long read(byte[] bytes) {
        return this.readAt(bytes, 0);
    }

    public long readAt(byte[] bytes, int offset) {
        // The three lowest bytes shift in int arithmetic, which fits because (x & 255) << 16 stays
        // below 2^24; from the fourth byte up the shift is done on long so high bits are not
        // sign-extended or lost.
        return (long)(bytes[offset + 8] & 255) + (long)((bytes[offset + 7] & 255) << 8) + (long)((bytes[offset + 6] & 255) << 16) + ((bytes[offset + 5] & 255L) << 24) + ((bytes[offset + 4] & 255L) << 32) + ((bytes[offset + 3] & 255L) << 40) + ((255L & (long)bytes[offset + 2]) << 48) + (long)((long)bytes[offset + 1] << 56);
    }

    public boolean isTag(byte tag) {
        boolean result;
        if (tag == -4) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public byte[] write(long value) {
        // Each byte comes from a zero-fill right shift, and the casts keep only its low eight
        // bits.
        return new byte[]{-4, (byte)((int)(value >>> 56)), (byte)((int)(value >>> 48)), (byte)((int)(value >>> 40)), (byte)((int)(value >>> 32)), (byte)((int)(value >>> 24)), (byte)((int)(value >>> 16)), (byte)((int)(value >>> 8)), (byte)((int)value)};
    }
}
