/*
 * Key-value storage contract covering objects restored by class, as well as strings, ints and
 * booleans.
 */
package ru.renlero.tracker.attributes

import java.io.IOException

interface ObjectService {
    /**
     * Declared to throw IOException, so callers must handle read failures when restoring.
     */
    @Throws(IOException::class) fun <T> restore(key: String, clz: Class<T>): T?
    fun store(key: String, any: Any?)
    fun getString(key: String): String?
    fun getInt(key: String, defaultValue: Int): Int
    fun getBoolean(key: String): Boolean
    fun put(key: String, value: Boolean)
    fun put(key: String, value: Int)
    fun put(key: String, value: String?)
}
