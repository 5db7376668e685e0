/*
 * Decodes a double stored as eight big-endian bytes after a tag byte, rebuilding the raw IEEE 754
 * bit pattern and passing it to Double.longBitsToDouble.
 */
package app.codec;

public final class DoubleCodec {
    public double read(byte[] bytes) {
        return this.readAt(bytes, 0);
    }

    public double readAt(byte[] bytes, int offset) {
        // Every lower byte is masked so sign extension cannot spill into higher bits; the top byte
        // needs no mask because shifting by 56 pushes the extension out.
        return Double.longBitsToDouble((long)(bytes[offset + 8] & 255) + (long)((bytes[offset + 7] & 255) << 8) + (long)((bytes[offset + 6] & 255) << 16) + ((long)(bytes[offset + 5] & 255) << 24) + ((long)(bytes[offset + 4] & 255) << 32) + ((long)(bytes[offset + 3] & 255) << 40) + ((long)(bytes[offset + 2] & 255) << 48) + ((long)bytes[offset + 1] << 56));
    }

    public boolean isTag(byte tag) {
        boolean result;
        if (tag == -5) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }
}
