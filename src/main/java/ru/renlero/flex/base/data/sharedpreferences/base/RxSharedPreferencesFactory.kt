/*
 * Turns one SharedPreferences into typed, observable Preference handles. Each getter builds a
 * RealPreference from the shared SharedPreferences, the key, a default, a type adapter and the
 * shared keyChanges stream. It then wraps that preference so callers see only the app's Preference
 * interface. Object preferences take one extra step: the caller's converter is first adapted and
 * placed inside ObjectAdapter. Handles are not cached, so each call makes a new one over the same
 * file.
 */
package ru.renlero.flex.base.data.sharedpreferences.base

import android.content.SharedPreferences
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import prefs.BooleanAdapter
import prefs.EnumAdapter
import prefs.FloatAdapter
import prefs.IntegerAdapter
import prefs.LongAdapter
import prefs.ObjectAdapter
import prefs.RealPreference
import prefs.RxPreferences
import prefs.StringAdapter
import prefs.StringSetAdapter
import app.settings.Preference

class RxSharedPreferencesFactory(
    sharedPreferences: SharedPreferences
) : SharedPreferencesFactory {

    /**
     * There is one RxPreferences per factory, and every handle gets the same sharedPreferences and
     * keyChanges from it.
     */
    private val rxSharedPreferences: RxPreferences = RxPreferences(sharedPreferences)

    /**
     * Removes every entry in the underlying file, including keys never requested through this
     * factory. apply updates memory at once and writes to disk in the background.
     */
    override fun clear() {
        rxSharedPreferences.sharedPreferences.edit().clear().apply()
    }

    /**
     * The one-argument getters use fixed fallbacks: false here, then 0.0f, 0, 0L, an empty string
     * and an empty set below.
     */
    override fun getBoolean(key: String): Preference<Boolean> {
        return adaptForRxPreferences(
            RealPreference(
                rxSharedPreferences.sharedPreferences, key, false, BooleanAdapter,
                rxSharedPreferences.keyChanges
            )
        )
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Preference<Boolean> {
        return adaptForRxPreferences(
            RealPreference(
                rxSharedPreferences.sharedPreferences, key, defaultValue, BooleanAdapter,
                rxSharedPreferences.keyChanges
            )
        )
    }

    /**
     * The enum class must be passed explicitly, because T alone carries no class at runtime for
     * EnumAdapter to use.
     */
    override fun <T : Enum<T>> getEnum(key: String, defaultValue: T, enumClass: Class<T>): Preference<T> {
        return adaptForRxPreferences(
            RealPreference(
                rxSharedPreferences.sharedPreferences, key, defaultValue, EnumAdapter(enumClass),
                rxSharedPreferences.keyChanges
            )
        )
    }

    override fun getFloat(key: String): Preference<Float> {
        return adaptForRxPreferences(
            RealPreference(
                rxSharedPreferences.sharedPreferences, key, 0.0f, FloatAdapter,
                rxSharedPreferences.keyChanges
            )
        )
    }

    override fun getFloat(key: String, defaultValue: Float): Preference<Float> {
        return adaptForRxPreferences(
            RealPreference(
                rxSharedPreferences.sharedPreferences, key, defaultValue, FloatAdapter,
                rxSharedPreferences.keyChanges
            )
        )
    }

    override fun getInteger(key: String): Preference<Int> {
        return adaptForRxPreferences(
            RealPreference(
                rxSharedPreferences.sharedPreferences, key, 0, IntegerAdapter,
                rxSharedPreferences.keyChanges
            )
        )
    }

    override fun getInteger(key: String, defaultValue: Int): Preference<Int> {
        return adaptForRxPreferences(
            RealPreference(
                rxSharedPreferences.sharedPreferences, key, defaultValue, IntegerAdapter,
                rxSharedPreferences.keyChanges
            )
        )
    }

    override fun getLong(key: String): Preference<Long> {
        return adaptForRxPreferences(
            RealPreference(
                rxSharedPreferences.sharedPreferences, key, 0L, LongAdapter,
                rxSharedPreferences.keyChanges
            )
        )
    }

    override fun getLong(key: String, defaultValue: Long): Preference<Long> {
        return adaptForRxPreferences(
            RealPreference(
                rxSharedPreferences.sharedPreferences, key, defaultValue, LongAdapter,
                rxSharedPreferences.keyChanges
            )
        )
    }

    /**
     * The caller's converter becomes an rx adapter, and ObjectAdapter turns that adapter into the
     * stored value type. The caller's defaultValue is what the handle reports as its defaultValue.
     */
    override fun <T> getObject(key: String, defaultValue: T, converter: Preference.Converter<T>): Preference<T> {
        // This calls the Converter overload of adaptForRxPreferences, not the one that wraps a
        // Preference, because the argument is a Converter.
        val adapter = adaptForRxPreferences(converter)
        return adaptForRxPreferences(
            RealPreference(
                rxSharedPreferences.sharedPreferences, key, defaultValue, ObjectAdapter(adapter),
                rxSharedPreferences.keyChanges
            )
        )
    }

    /**
     * With no caller default, the handle's defaultValue is an empty string, so isSet is the way to
     * tell whether a value was stored.
     */
    override fun getString(key: String): Preference<String> {
        return adaptForRxPreferences(
            RealPreference(
                rxSharedPreferences.sharedPreferences, key, "", StringAdapter,
                rxSharedPreferences.keyChanges
            )
        )
    }

    override fun getString(key: String, defaultValue: String): Preference<String> {
        return adaptForRxPreferences(
            RealPreference(
                rxSharedPreferences.sharedPreferences, key, defaultValue, StringAdapter,
                rxSharedPreferences.keyChanges
            )
        )
    }

    /**
     * The fallback here is Kotlin's read-only emptySet, not a mutable set.
     */
    override fun getStringSet(key: String): Preference<Set<String>> {
        return adaptForRxPreferences(
            RealPreference(
                rxSharedPreferences.sharedPreferences, key, emptySet<String>(), StringSetAdapter,
                rxSharedPreferences.keyChanges
            )
        )
    }

    override fun getStringSet(key: String, defaultValue: Set<String>): Preference<Set<String>> {
        return adaptForRxPreferences(
            RealPreference(
                rxSharedPreferences.sharedPreferences, key, defaultValue, StringSetAdapter,
                rxSharedPreferences.keyChanges
            )
        )
    }

    /** Exposes an rx preference as the app's [Preference]; key and default are read once, set state on each access. */
    private fun <T> adaptForRxPreferences(
        delegate: prefs.Preference<T>
    ): Preference<T> = object : Preference<T> {
        // Every read and write goes straight to the delegate, and the wrapper holds no copy of the
        // value.
        override var value: T
            get() = delegate.get()
            set(value) {
                delegate.set(value)
            }

        override val key = delegate.key()
        override val defaultValue: T = delegate.defaultValue()
        override val isSet get() = delegate.isSet()

        // The Consumer and Observable are the delegate's own, so Rx subscribers are wired directly
        // to the underlying preference.
        override fun asConsumer(): Consumer<T> = delegate.asConsumer()

        override fun asObservable(): Observable<T> = delegate.asObservable()

        override fun delete() {
            delegate.delete()
        }
    }

    /** Wraps the app's converter into an adapter usable by the rx preferences. */
    private fun <T> adaptForRxPreferences(converter: Preference.Converter<T>): prefs.Preference.Adapter<T> {
        return object : prefs.Preference.Adapter<T> {
            /**
             * Both directions forward to the app's converter unchanged, so any exception it throws
             * reaches the caller that reads or writes the preference.
             */
            override fun serialize(value: T): String {
                return converter.serialize(value)
            }

            override fun deserialize(serialized: String): T {
                return converter.deserialize(serialized)
            }
        }
    }
}
