/*
 * Reads a char stored as two big-endian bytes after a tag byte, with offset pointing at the tag.
 */
package app.codec;

public final class CharCodec {
    public char read(byte[] bytes) {
        return this.readAt(bytes, 0);
    }

    public char readAt(byte[] bytes, int offset) {
        // The low byte is masked with 255 so its sign bit cannot spread; bytes 0x12 and 0x34 give
        // 0x1234.
        return (char)((bytes[offset + 1] << 8) + (bytes[offset + 2] & 255));
    }

    public boolean isTag(byte tag) {
        boolean result;
        if (tag == -10) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }
}
