/*
 * Converts strings to and from a tag byte followed by the string's bytes in the default charset;
 * read treats every byte after the tag as text.
 */
package app.codec;

public final class StringCodec {
    public String read(byte[] bytes) {
        return this.readRange(bytes, 0, bytes.length - 1);
    }

    public String readRange(byte[] bytes, int offset, int length) {
        // length is a byte count, not a character count, and decoding starts one byte past offset
        // to skip the tag.
        return new String(bytes, offset + 1, length);
    }

    public boolean isTag(byte tag) {
        boolean result;
        if (tag == -2) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public byte[] write(String value) {
        // getBytes with no argument uses the default charset, so text only round-trips when read
        // runs under the same charset.
        byte[] stringBytes = value.getBytes();
        byte[] result = new byte[stringBytes.length + 1];
        result[0] = -2;
        System.arraycopy(stringBytes, 0, result, 1, stringBytes.length);
        return result;
    }
}
