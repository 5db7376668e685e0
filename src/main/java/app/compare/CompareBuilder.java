package app.compare;

import java.util.Comparator;

/**
 * Builds one comparison result from a chain of appends, for example `new
 * CompareBuilder().appendInt(a, b).append(x, y).getComparison()`. The first pair that differs
 * decides the result, and every later append returns at once without comparing.
 */
public class CompareBuilder {

    /**
     * Zero means every pair appended so far was equal. Once it is non-zero it never changes again,
     * because each append checks it first.
     */
    private int comparison = 0;

    /**
     * Picks the array type from lhs alone and casts rhs to that same type. An rhs array of a
     * different component type throws ClassCastException. Any array whose elements are references,
     * including nested arrays, falls through to appendObjectArray.
     */
    private CompareBuilder appendArray(Object lhs, Object rhs, Comparator comparator) {
        if (lhs instanceof long[]) {
            return appendLongArray((long[]) lhs, (long[]) rhs);
        }
        if (lhs instanceof int[]) {
            return appendIntArray((int[]) lhs, (int[]) rhs);
        }
        if (lhs instanceof short[]) {
            return appendShortArray((short[]) lhs, (short[]) rhs);
        }
        if (lhs instanceof char[]) {
            return appendCharArray((char[]) lhs, (char[]) rhs);
        }
        if (lhs instanceof byte[]) {
            return appendByteArray((byte[]) lhs, (byte[]) rhs);
        }
        if (lhs instanceof double[]) {
            return appendDoubleArray((double[]) lhs, (double[]) rhs);
        }
        if (lhs instanceof float[]) {
            return appendFloatArray((float[]) lhs, (float[]) rhs);
        }
        if (lhs instanceof boolean[]) {
            return appendBooleanArray((boolean[]) lhs, (boolean[]) rhs);
        }

        // Not an array of primitives
        return appendObjectArray((Object[]) lhs, (Object[]) rhs, comparator);
    }

    public CompareBuilder appendByte(byte lhs, byte rhs) {
        if (comparison != 0) {
            return this;
        }

        // Byte.compare returns the difference, not just -1/0/1. For example, appendByte(1, 5)
        // stores -4. Only the sign of the result should be relied on.
        comparison = Byte.compare(lhs, rhs);
        return this;
    }

    public CompareBuilder appendChar(char lhs, char rhs) {
        if (comparison != 0) {
            return this;
        }

        // Character.compare also returns the difference of the two values, so the stored value can
        // be far from ±1.
        comparison = Character.compare(lhs, rhs);
        return this;
    }

    public CompareBuilder appendDouble(double lhs, double rhs) {
        if (comparison != 0) {
            return this;
        }

        // Double.compare puts NaN above every other value and equal to itself, and puts -0.0 below
        // 0.0, which plain < and == do not.
        comparison = Double.compare(lhs, rhs);
        return this;
    }

    public CompareBuilder appendFloat(float lhs, float rhs) {
        if (comparison != 0) {
            return this;
        }

        // Float.compare uses the same NaN and -0.0 ordering as Double.compare.
        comparison = Float.compare(lhs, rhs);
        return this;
    }

    public CompareBuilder appendInt(int lhs, int rhs) {
        if (comparison != 0) {
            return this;
        }

        // Integer.compare avoids the overflow that lhs - rhs would hit, for example with
        // Integer.MIN_VALUE and 1.
        comparison = Integer.compare(lhs, rhs);
        return this;
    }

    public CompareBuilder appendLong(long lhs, long rhs) {
        if (comparison != 0) {
            return this;
        }

        comparison = Long.compare(lhs, rhs);
        return this;
    }

    /**
     * No comparator here, so any non-array, non-null lhs must implement Comparable.
     */
    public CompareBuilder append(Object lhs, Object rhs) {
        return appendObject(lhs, rhs, null);
    }

    /**
     * The same reference, including both null, counts as equal. A null sorts before any non-null
     * value.
     */
    public CompareBuilder appendObject(Object lhs, Object rhs, Comparator comparator) {
        if ((comparison != 0) || (lhs == rhs)) {
            return this;
        }

        if (lhs == null) {
            comparison = -1;
            return this;
        }
        if (rhs == null) {
            comparison = 1;
            return this;
        }

        Class lhsClass = lhs.getClass();
        // Only lhs is checked for being an array. A non-array lhs paired with an array rhs goes to
        // compareTo or the comparator.
        if (lhsClass.isArray()) {
            return appendArray(lhs, rhs, comparator);
        }

        // The simple case, not an array, just 2 non-nulls
        if (comparator == null) {
            // Raw compareTo: throws ClassCastException if lhs is not Comparable or does not accept
            // the type of rhs.
            comparison = ((Comparable) lhs).compareTo(rhs);
            return this;
        }

        comparison = comparator.compare(lhs, rhs);
        return this;
    }

    public CompareBuilder appendShort(short lhs, short rhs) {
        if (comparison != 0) {
            return this;
        }

        // Short.compare returns the difference, like Byte.compare.
        comparison = Short.compare(lhs, rhs);
        return this;
    }

    /**
     * false sorts before true.
     */
    public CompareBuilder appendBoolean(boolean lhs, boolean rhs) {
        if ((comparison != 0) || (lhs == rhs)) {
            return this;
        }

        if (lhs) {
            comparison = 1;
            return this;
        }

        comparison = -1;
        return this;
    }

    /**
     * <p>
     * Performs a deep comparison of two <code>byte</code> arrays.
     * @param lhs  <code>byte[]</code> on the left hand side
     * @param rhs  <code>byte[]</code> on the right hand side
     * @return this builder
     */
    public CompareBuilder appendByteArray(byte[] lhs, byte[] rhs) {
        if ((comparison != 0) || (lhs == rhs)) {
            return this;
        }

        if (lhs == null) {
            comparison = -1;
            return this;
        }
        if (rhs == null) {
            comparison = 1;
            return this;
        }
        // Length is compared before contents, so a shorter array sorts first whatever its
        // elements. For example, {9} comes before {1, 2}.
        if (lhs.length != rhs.length) {
            comparison = (lhs.length <= rhs.length) ? -1 : 1;
            return this;
        }
        // Stops at the first element pair that differs, since later pairs could not change the
        // result.
        for (int i = 0; i < lhs.length && (comparison == 0); ++i) {
            appendByte(lhs[i], rhs[i]);
        }
        return this;
    }

    /**
     * <p>
     * Performs a deep comparison of two <code>char</code> arrays.
     * @param lhs  <code>char[]</code> on the left hand side
     * @param rhs  <code>char[]</code> on the right hand side
     * @return this builder
     */
    public CompareBuilder appendCharArray(char[] lhs, char[] rhs) {
        if ((comparison != 0) || (lhs == rhs)) {
            return this;
        }

        if (lhs == null) {
            comparison = -1;
            return this;
        }
        if (rhs == null) {
            comparison = 1;
            return this;
        }
        if (lhs.length != rhs.length) {
            comparison = (lhs.length <= rhs.length) ? -1 : 1;
            return this;
        }
        for (int i = 0; i < lhs.length && (comparison == 0); ++i) {
            appendChar(lhs[i], rhs[i]);
        }
        return this;
    }

    /**
     * <p>
     * Performs a deep comparison of two <code>double</code> arrays.
     * @param lhs  <code>double[]</code> on the left hand side
     * @param rhs  <code>double[]</code> on the right hand side
     * @return this builder
     */
    public CompareBuilder appendDoubleArray(double[] lhs, double[] rhs) {
        if ((comparison != 0) || (lhs == rhs)) {
            return this;
        }

        if (lhs == null) {
            comparison = -1;
            return this;
        }
        if (rhs == null) {
            comparison = 1;
            return this;
        }
        if (lhs.length != rhs.length) {
            comparison = (lhs.length <= rhs.length) ? -1 : 1;
            return this;
        }
        for (int i = 0; i < lhs.length && (comparison == 0); ++i) {
            appendDouble(lhs[i], rhs[i]);
        }
        return this;
    }

    /**
     * <p>
     * Performs a deep comparison of two <code>float</code> arrays.
     * @param lhs  <code>float[]</code> on the left hand side
     * @param rhs  <code>float[]</code> on the right hand side
     * @return this builder
     */
    public CompareBuilder appendFloatArray(float[] lhs, float[] rhs) {
        if ((comparison != 0) || (lhs == rhs)) {
            return this;
        }

        if (lhs == null) {
            comparison = -1;
            return this;
        }
        if (rhs == null) {
            comparison = 1;
            return this;
        }
        if (lhs.length != rhs.length) {
            comparison = (lhs.length <= rhs.length) ? -1 : 1;
            return this;
        }
        for (int i = 0; i < lhs.length && (comparison == 0); ++i) {
            appendFloat(lhs[i], rhs[i]);
        }
        return this;
    }

    /**
     * <p>
     * Performs a deep comparison of two <code>int</code> arrays.
     * @param lhs  <code>int[]</code> on the left hand side
     * @param rhs  <code>int[]</code> on the right hand side
     * @return this builder
     */
    public CompareBuilder appendIntArray(int[] lhs, int[] rhs) {
        if ((comparison != 0) || (lhs == rhs)) {
            return this;
        }

        if (lhs == null) {
            comparison = -1;
            return this;
        }
        if (rhs == null) {
            comparison = 1;
            return this;
        }
        if (lhs.length != rhs.length) {
            comparison = (lhs.length <= rhs.length) ? -1 : 1;
            return this;
        }
        for (int i = 0; i < lhs.length && (comparison == 0); ++i) {
            appendInt(lhs[i], rhs[i]);
        }
        return this;
    }

    /**
     * <p>
     * Performs a deep comparison of two <code>long</code> arrays.
     * @param lhs  <code>long[]</code> on the left hand side
     * @param rhs  <code>long[]</code> on the right hand side
     * @return this builder
     */
    public CompareBuilder appendLongArray(long[] lhs, long[] rhs) {
        if ((comparison != 0) || (lhs == rhs)) {
            return this;
        }

        if (lhs == null) {
            comparison = -1;
            return this;
        }
        if (rhs == null) {
            comparison = 1;
            return this;
        }
        if (lhs.length != rhs.length) {
            comparison = (lhs.length <= rhs.length) ? -1 : 1;
            return this;
        }
        for (int i = 0; i < lhs.length && (comparison == 0); ++i) {
            appendLong(lhs[i], rhs[i]);
        }
        return this;
    }

    /**
     * <p>
     * Performs a deep comparison of two <code>Object</code> arrays. This also will be called for the top level of
     * multi-dimensional, ragged, and multi-typed arrays.
     * <p>
     * If the comparator is <code>null</code> then each element in the array must implement the <code>Comparable</code>
     * interface.
     * @param lhs  <code>Object[]</code> on the left hand side
     * @param rhs  <code>Object[]</code> on the right hand side
     * @param comparator  Comparator to use when comparing the array elements - may be <code>null</code> to use their
     *                    implemented <code>Comparable</code> interface
     * @return this builder
     */
    public CompareBuilder appendObjectArray(Object[] lhs, Object[] rhs, Comparator comparator) {
        // Each element goes through appendObject, so nested arrays are compared deeply. Null
        // elements sort before non-null ones.
        if ((comparison != 0) || (lhs == rhs)) {
            return this;
        }

        if (lhs == null) {
            comparison = -1;
            return this;
        }
        if (rhs == null) {
            comparison = 1;
            return this;
        }
        if (lhs.length != rhs.length) {
            comparison = (lhs.length <= rhs.length) ? -1 : 1;
            return this;
        }
        for (int i = 0; i < lhs.length && (comparison == 0); ++i) {
            appendObject(lhs[i], rhs[i], comparator);
        }
        return this;
    }

    /**
     * <p>
     * Performs a deep comparison of two <code>short</code> arrays.
     * @param lhs  <code>short[]</code> on the left hand side
     * @param rhs  <code>short[]</code> on the right hand side
     * @return this builder
     */
    public CompareBuilder appendShortArray(short[] lhs, short[] rhs) {
        if ((comparison != 0) || (lhs == rhs)) {
            return this;
        }

        if (lhs == null) {
            comparison = -1;
            return this;
        }
        if (rhs == null) {
            comparison = 1;
            return this;
        }
        if (lhs.length != rhs.length) {
            comparison = (lhs.length <= rhs.length) ? -1 : 1;
            return this;
        }
        for (int i = 0; i < lhs.length && (comparison == 0); ++i) {
            appendShort(lhs[i], rhs[i]);
        }
        return this;
    }

    /**
     * <p>
     * Performs a deep comparison of two <code>boolean</code> arrays.
     * @param lhs  <code>boolean[]</code> on the left hand side
     * @param rhs  <code>boolean[]</code> on the right hand side
     * @return this builder
     */
    public CompareBuilder appendBooleanArray(boolean[] lhs, boolean[] rhs) {
        if ((comparison != 0) || (lhs == rhs)) {
            return this;
        }

        if (lhs == null) {
            comparison = -1;
            return this;
        }
        if (rhs == null) {
            comparison = 1;
            return this;
        }
        if (lhs.length != rhs.length) {
            comparison = (lhs.length <= rhs.length) ? -1 : 1;
            return this;
        }
        for (int i = 0; i < lhs.length && (comparison == 0); ++i) {
            appendBoolean(lhs[i], rhs[i]);
        }
        return this;
    }

    /**
     * Read only the sign. After byte, char or short appends the magnitude can exceed 1.
     */
    public int getComparison() {
        return comparison;
    }
}
