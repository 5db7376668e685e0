/*
 * Stores a boolean as two bytes, a tag byte (-7) followed by a value byte; write produces that
 * layout and readAt reads it starting at the tag.
 */
package app.codec;

public final class BooleanCodec {
    public boolean read(byte[] bytes) {
        return this.readAt(bytes, 0);
    }

    public boolean readAt(byte[] bytes, int offset) {
        // offset points at the tag, so the value is one byte later; any nonzero byte reads as true
        // and only 0 reads as false.
        byte value = bytes[offset + 1];
        boolean result = true;
        if (value == 0) {
            result = false;
        }

        return result;
    }

    public boolean isTag(byte tag) {
        boolean result;
        if (tag == -7) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public byte[] write(boolean value) {
        return new byte[]{-7, (byte)(value ? 1 : 0)};
    }
}
