/*
 * Encodes ints as a tag byte plus four big-endian bytes, five bytes in all as size reports, and
 * reads them back from the tag's offset.
 */
package app.codec;

public final class IntCodec {
    public int size() {
        return 5;
    }

    public int read(byte[] bytes) {
        return this.readAt(bytes, 0);
    }

    public int readAt(byte[] bytes, int offset) {
        // The lower bytes are masked so each adds 0–255, while the top byte keeps its sign; FF FF
        // FF FE therefore reads as -2.
        return (bytes[offset + 4] & 255) + ((bytes[offset + 3] & 255) << 8) + ((bytes[offset + 2] & 255) << 16) + (bytes[offset + 1] << 24);
    }

    public boolean isTag(byte tag) {
        boolean result;
        if (tag == -3) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public byte[] write(int value) {
        return new byte[]{-3, (byte)(value >>> 24 & 255), (byte)(value >>> 16 & 255), (byte)(value >>> 8 & 255), (byte)(value & 255)};
    }
}
