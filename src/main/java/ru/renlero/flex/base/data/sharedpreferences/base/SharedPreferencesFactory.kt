/*
 * Declares the typed preference getters that a store's factory must provide, each returning a
 * handle for a string key. Every value kind comes in two forms, one taking a caller default and
 * one where the implementation picks the fallback. clear empties the whole store.
 */
package ru.renlero.flex.base.data.sharedpreferences.base

import app.settings.Preference

interface SharedPreferencesFactory {
    fun clear()
    fun getBoolean(key: String): Preference<Boolean>
    fun getBoolean(key: String, defaultValue: Boolean): Preference<Boolean>
    fun <T : Enum<T>> getEnum(key: String, defaultValue: T, enumClass: Class<T>): Preference<T>
    fun getFloat(key: String): Preference<Float>
    fun getFloat(key: String, defaultValue: Float): Preference<Float>
    fun getInteger(key: String): Preference<Int>
    fun getInteger(key: String, defaultValue: Int): Preference<Int>
    fun getLong(key: String): Preference<Long>
    fun getLong(key: String, defaultValue: Long): Preference<Long>
    /**
     * Types not covered above need a converter to and from String, such as GsonPreferenceAdapter.
     */
    fun <T> getObject(key: String, defaultValue: T, converter: Preference.Converter<T>): Preference<T>
    fun getString(key: String): Preference<String>
    fun getString(key: String, defaultValue: String): Preference<String>
    fun getStringSet(key: String): Preference<Set<String>>
    fun getStringSet(key: String, defaultValue: Set<String>): Preference<Set<String>>
}
