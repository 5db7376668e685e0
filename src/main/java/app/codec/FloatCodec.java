/*
 * Converts floats to and from a five-byte record: a tag byte followed by the four bytes of the
 * IEEE 754 bit pattern, most significant first.
 */
package app.codec;

public final class FloatCodec {
    public float read(byte[] bytes) {
        return this.readAt(bytes, 0);
    }

    public float readAt(byte[] bytes, int offset) {
        return Float.intBitsToFloat((bytes[offset + 4] & 255) + ((bytes[offset + 3] & 255) << 8) + ((bytes[offset + 2] & 255) << 16) + (bytes[offset + 1] << 24));
    }

    public boolean isTag(byte tag) {
        boolean result;
        if (tag == -6) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public byte[] write(float value) {
        int bits = Float.floatToIntBits(value);
        // The >>> shifts fill with zeros and the byte casts keep only the low eight bits, so 1.0f
        // (bits 0x3F800000) becomes tag, 0x3F, 0x80, 0x00, 0x00.
        return new byte[]{-6, (byte)(bits >>> 24), (byte)(bits >>> 16), (byte)(bits >>> 8), (byte)bits};
    }
}
