/*
 * Reads the single byte stored after a tag byte; readAt's offset points at the tag, so the value
 * is at offset + 1.
 */
package app.codec;

public final class ByteCodec {
    public byte read(byte[] bytes) {
        return this.readAt(bytes, 0);
    }

    public byte readAt(byte[] bytes, int offset) {
        return bytes[offset + 1];
    }

    public boolean isTag(byte tag) {
        boolean result;
        if (tag == -8) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }
}
