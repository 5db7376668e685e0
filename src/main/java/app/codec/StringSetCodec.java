/*
 * Packs a set of strings into one byte array and unpacks it again. write first builds each
 * length-prefixed entry so it can size the result exactly, then copies the entries in iteration
 * order after the tag. read walks the entries back to back until the array ends, and returns them
 * as a read-only set.
 */
package app.codec;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

// Format: tag byte, then for each entry a 4-byte big-endian length followed by the string bytes.
public final class StringSetCodec {
    private int readInt(byte[] bytes) {
        // Decodes the same big-endian layout as IntCodec.readAt, but with no tag, from bytes 0–3
        // of a 4-byte array.
        return (bytes[3] & 255) + ((bytes[2] & 255) << 8) + ((bytes[1] & 255) << 16) + (bytes[0] << 24);
    }

    private byte[] writeInt(int value) {
        return new byte[]{(byte)(value >>> 24 & 255), (byte)(value >>> 16 & 255), (byte)(value >>> 8 & 255), (byte)(value & 255)};
    }

    public Set read(byte[] bytes) {
        byte tag = bytes[0];
        // Only the set tag is accepted; any other tag raises ClassCastException with the tag value
        // in the message.
        if (tag == -1) {
            HashSet set = new HashSet();
            int offset = 1;

            // An array holding just the tag yields an empty set. For tag, 00 00 00 02, 'h', 'i':
            // offset 1 reads length 2, copies bytes 5–6, then moves to 7, which ends the loop.
            while(offset < bytes.length) {
                byte[] lengthBytes = new byte[4];
                System.arraycopy(bytes, offset, lengthBytes, 0, 4);
                int length = this.readInt(lengthBytes);
                byte[] stringBytes = new byte[length];

                for(int i = 0; i < length; ++i) {
                    stringBytes[i] = bytes[offset + i + 4];
                }

                // Duplicate decoded strings collapse into a single set element.
                set.add(new String(stringBytes));
                offset += 4 + length;
            }

            // Callers get a read-only view, so add or remove on it throws
            // UnsupportedOperationException.
            return Collections.unmodifiableSet(set);
        } else {
            throw new ClassCastException(String.format("Set<String> cannot be deserialized in '%s' flag type", tag));
        }
    }

    public boolean isTag(byte tag) {
        boolean result;
        if (tag == -1) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public byte[] write(Set values) {
        // Entries are collected first so that totalLength, which starts at 1 for the tag, is known
        // before the result array is allocated.
        byte[][] entries = new byte[values.size()][];
        int start = 1;
        int index = 0;
        int totalLength = 1;
        Iterator iterator = values.iterator();

        while(iterator.hasNext()) {
            // Every element must be a String; any other type fails this cast with
            // ClassCastException.
            String value = (String)iterator.next();
            byte[] stringBytes = value.getBytes();
            byte[] lengthBytes = this.writeInt(stringBytes.length);
            byte[] entry = new byte[lengthBytes.length + stringBytes.length];
            System.arraycopy(lengthBytes, 0, entry, 0, lengthBytes.length);
            System.arraycopy(stringBytes, 0, entry, lengthBytes.length, stringBytes.length);
            entries[index] = entry;
            ++index;
            totalLength += entry.length;
        }

        byte[] result = new byte[totalLength];
        result[0] = -1;
        int i = 0;

        // index is reused as the write position, starting just after the tag, while i walks the
        // entries in the order they were built.
        for(index = start; i < values.size(); ++i) {
            System.arraycopy(entries[i], 0, result, index, entries[i].length);
            index += entries[i].length;
        }

        return result;
    }
}
