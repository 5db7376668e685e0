/*
 * Copies a collection into an array, sizing it from size() but trusting the iterator. If iteration
 * yields more elements, the array grows by about half; if it yields fewer, the result is trimmed.
 * The second form follows the java.util.Collection.toArray(T[]) contract: it reuses the caller's
 * array when it fits and puts null after the last element.
 */
package F6

private val EMPTY_ARRAY = arrayOfNulls<Any?>(0)

@JvmName("toArray")
fun Collection<*>.collectionToArray(): Array<Any?> {
    val size = size
    if (size == 0) return EMPTY_ARRAY
    val iter = iterator()
    // size() can be non-zero while the iterator is already empty, and that case also returns the
    // shared empty array.
    if (!iter.hasNext()) return EMPTY_ARRAY
    var idx = 0
    var array = arrayOfNulls<Any?>(size)
    while (true) {
        array[idx++] = iter.next()
        if (idx >= array.size) {
            if (!iter.hasNext()) {
                return array
            } else {
                // Grows by about 1.5x, e.g. idx 10 gives (31 ushr 1) = 15.
                val newSize = (idx * 3 + 1).ushr(1)
                array = array.copyOf(
                    when {
                        newSize > idx -> newSize
                        // If the growth result is not larger than idx, the size jumps to
                        // Int.MAX_VALUE - 2; once it is already there, no larger array is
                        // possible.
                        idx < Int.MAX_VALUE - 2 -> Int.MAX_VALUE - 2
                        else -> throw OutOfMemoryError()
                    },
                )
            }
        } else if (!iter.hasNext()) return array.copyOf(idx)
    }
}

@JvmName("toArray")
@Suppress("UNCHECKED_CAST")
fun <T> Collection<*>.collectionToArray(array: Array<T>): Array<T> {
    val size = size
    if (size == 0) {
        if (array.isNotEmpty()) {
            // With an empty collection, a non-empty caller array gets null at index 0.
            array[0] = null as T
        }
        return array
    }
    val iter = iterator()
    if (!iter.hasNext()) {
        if (array.isNotEmpty()) {
            array[0] = null as T
        }
        return array
    }
    var idx = 0
    // The caller's array is reused only when it has room for size() elements; otherwise a new
    // array with the same component type is made by reflection.
    var res = if (size <= array.size) {
        array
    } else {
        java.lang.reflect.Array.newInstance(
            array::class.java.componentType,
            size,
        ) as Array<T>
    }
    while (true) {
        res[idx++] = iter.next() as T
        if (idx >= res.size) {
            if (!iter.hasNext()) return res
            val newSize = (idx * 3 + 1).ushr(1)
            res = res.copyOf(
                when {
                    newSize > idx -> newSize
                    idx < Int.MAX_VALUE - 2 -> Int.MAX_VALUE - 2
                    else -> throw OutOfMemoryError()
                },
            ) as Array<T>
        } else if (!iter.hasNext()) {
            if (res !== array) return res.copyOf(idx) as Array<T>
            // If fewer elements than slots were written, the slot after the last one is nulled,
            // e.g. 3 elements into a length-5 array set array[3] = null.
            array[idx] = null as T
            return array
        }
    }
}
