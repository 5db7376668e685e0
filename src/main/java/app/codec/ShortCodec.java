/*
 * Reads a short stored as two big-endian bytes after a tag byte.
 */
package app.codec;

public final class ShortCodec {
    public short read(byte[] bytes) {
        return this.readAt(bytes, 0);
    }

    public short readAt(byte[] bytes, int offset) {
        // The high byte keeps its sign and the low byte is masked, so 0xFF, 0xFE gives (-256) +
        // 254 = -2.
        return (short)((bytes[offset + 1] << 8) + (bytes[offset + 2] & 255));
    }

    public boolean isTag(byte tag) {
        boolean result;
        if (tag == -9) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }
}
