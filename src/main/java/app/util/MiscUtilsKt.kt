package app.util

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1

/**
 * Adds [value] to [list], puts [sentinel] into [map] under [key] and returns a new,
 * empty list with the initial [capacity].
 */
inline fun appendAndPut(
    list: ArrayList<Any?>,
    value: String,
    key: Int,
    map: HashMap<Any?, Any?>,
    sentinel: ArrayList<Any?>,
    capacity: Int
): ArrayList<Any?> {
    // The same sentinel list is stored for every key. The returned list is always empty, and
    // capacity only presizes it.
    list.add(value)
    map[key] = sentinel
    return ArrayList(capacity)
}

fun createMutablePropertyReference(
    owner: Class<*>, name: String, signature: String, flags: Int
): KMutableProperty1<*, *> = Reflection.mutableProperty1(MutablePropertyReference1Impl(owner, name, signature, flags))

/**
 * If value.hashCode() is 5, offset 3 and multiplier 31, the result is (5 + 3) * 31 = 248. Overflow
 * wraps silently.
 */
fun combinedHash(value: Double, offset: Int, multiplier: Int): Int = (value.hashCode() + offset) * multiplier
