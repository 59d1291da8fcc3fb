package app.compose.runtime

/**
 * A sorted data structure to map Long -> Object. Outside of allocating this structure,
 * this uses a binary search into a LongArray.
 */
internal class SortedLongMap (
    val size: Int,
    val keys: LongArray,
    val values: Array<Any?>,
) {
    /**
     * Find the index of the value for [key] or a negative value if there is no value for [key].
     */
    fun indexOf(key: Long): Int {
        if (size == 0) return -1
        if (size == 1) {
            val k = keys[0]
            return if (k == key)
                0
            else if ((k) > key)
                -2
            else
                -1
        }
        var low = 0
        var high = size - 1

        while (low <= high) {
            // An unsigned shift keeps the midpoint correct even if low + high overflows Int.
            val mid = (low + high).ushr(1)
            val midVal = keys[mid]
            val cmp = (midVal - key)

            when {
                cmp < 0 -> low = mid + 1
                cmp > 0 -> high = mid - 1
                else -> return mid
            }
        }
        // The insertion point is encoded as -(point + 1), so a miss is always negative. For
        // example, with keys [2, 4] and key 3, the result is -2.
        return -(low + 1)
    }

    /**
     * Returns a copy of this map with [item] added for [key], leaving out entries whose value is null.
     */
    fun withEntry(key: Long, item: Any?): SortedLongMap {
        // For example, keys [1, 3, 5] with values [a, null, c] plus (4, x) give [1, 4, 5] with [a,
        // x, c], since 3 is dropped for its null value.
        val oldValues = values
        var retained = 0
        for (i in oldValues.indices) {
            if (oldValues[i] != null) retained++
        }
        val resultSize = retained + 1
        val resultKeys = LongArray(resultSize)
        val resultValues = arrayOfNulls<Any>(resultSize)
        // A result size of 1 means no old value survives, so only the new entry is stored.
        if (resultSize > 1) {
            var sourceIndex = 0
            var destinationIndex = 0
            while (destinationIndex < resultSize && sourceIndex < size) {
                val itemKey = keys[sourceIndex]
                val itemValue = oldValues[sourceIndex]
                // This is the first larger key, so the new entry goes here and the remaining old
                // entries are copied below.
                if (itemKey > key) {
                    resultKeys[destinationIndex] = key
                    resultValues[destinationIndex++] = item
                    break
                }
                if (itemValue != null) {
                    resultKeys[destinationIndex] = itemKey
                    resultValues[destinationIndex++] = itemValue
                }
                sourceIndex++
            }
            // No larger key was found, so the new entry goes last.
            if (sourceIndex == size) {
                resultKeys[resultSize - 1] = key
                resultValues[resultSize - 1] = item
            } else {
                // This stops once the result is full. The slot count already excludes null-valued
                // entries.
                while (destinationIndex < resultSize) {
                    val itemKey = keys[sourceIndex]
                    val itemValue = oldValues[sourceIndex]
                    if (itemValue != null) {
                        resultKeys[destinationIndex] = itemKey
                        resultValues[destinationIndex++] = itemValue
                    }
                    sourceIndex++
                }
            }
        } else {
            resultKeys[0] = key
            resultValues[0] = item
        }
        return SortedLongMap(resultSize, resultKeys, resultValues)
    }
}
