/*
 * Persists booleans, ints, strings and JSON-encoded objects in a private preferences file that is
 * opened lazily on first use. Every method is synchronized on the instance. Objects saved as JSON
 * text by store are read back by restore, which decodes them with a Moshi adapter for the given
 * class.
 */
package ru.renlero.tracker.attributes

import android.annotation.SuppressLint
import android.content.Context

import java.io.IOException

import com.squareup.moshi.Moshi

class ObjectServiceImpl(context: Context,val moshi: Moshi): ObjectService {
    private val prefs by lazy { context.getSharedPreferences("storage", Context.MODE_PRIVATE) }


    @Synchronized
    override fun getBoolean(key: String): Boolean {
        // An absent key reads as false.
        return prefs.getBoolean(key, false)
    }

    @Synchronized
    override fun put(key: String, value: Boolean) {
        return prefs.edit().putBoolean(key, value).apply()
    }

    @Synchronized
    override fun put(key: String, value: Int) {
        return prefs.edit().putInt(key, value).apply()
    }

    @Synchronized
    override fun getInt(key: String, defaultValue: Int): Int {
        return prefs.getInt(key, defaultValue)
    }

    @Synchronized
    override fun put(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    @Synchronized
    override fun getString(key: String): String? {
        return prefs.getString(key, null)
    }

    @Synchronized
    @Throws(IOException::class)
    override fun <T> restore(key: String, clz: Class<T>): T? {
        val jsonString = prefs.getString(key, null)
        // Missing or empty text yields null without decoding, and malformed JSON can throw
        // IOException from fromJson.
        return if (!jsonString.isNullOrEmpty()) {
            moshi.adapter(clz).fromJson(jsonString)
        } else {
            null
        }
    }

    @SuppressLint("ApplySharedPref")
    @Synchronized
    override fun store(key: String, any: Any?) {
        // A null object stores a null string, which removes the key.
        val jsonString = any?.let { moshi.adapter(Any::class.java).toJson(any) }
        // commit() writes synchronously instead of apply()
        prefs.edit().putString(key, jsonString).commit()
    }
}
