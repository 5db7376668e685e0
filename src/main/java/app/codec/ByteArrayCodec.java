/*
 * Copies the raw bytes that follow a tag byte into a new array; read takes everything after the
 * first byte.
 */
package app.codec;

public final class ByteArrayCodec {
    public byte[] read(byte[] bytes) {
        return this.readRange(bytes, 0, bytes.length - 1);
    }

    /**
     * length counts payload bytes only and copying starts at offset + 1, past the tag, so read on
     * a 5-byte input returns 4 bytes.
     */
    public byte[] readRange(byte[] bytes, int offset, int length) {
        byte[] result = new byte[length];
        System.arraycopy(bytes, offset + 1, result, 0, length);
        return result;
    }

    public boolean isTag(byte tag) {
        boolean result;
        if (tag == -12) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }
}
