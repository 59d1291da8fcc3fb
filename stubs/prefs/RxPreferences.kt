// Stand-in for the rx-preferences library (not served here): SharedPreferences values as RxJava 2
// streams. Only what the app's RxSharedPreferencesFactory calls.
package prefs

import android.content.SharedPreferences
import io.reactivex.Observable
import io.reactivex.functions.Consumer

/** Holds the preferences file and one shared stream of the keys changed in it. */
class RxPreferences(val sharedPreferences: SharedPreferences) {
    val keyChanges: Observable<String> = Observable.create<String> { emitter ->
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key != null) emitter.onNext(key)
        }
        emitter.setCancellable { sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener) }
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
    }.share()
}

interface Preference<T> {
    fun key(): String
    fun defaultValue(): T
    fun isSet(): Boolean
    fun get(): T
    fun set(value: T)
    fun delete()
    fun asObservable(): Observable<T>
    fun asConsumer(): Consumer<T>

    /** Turns a value into the string stored for it and back. */
    interface Adapter<T> {
        fun serialize(value: T): String
        fun deserialize(serialized: String): T
    }
}

/** Reads and writes one type of value under a key. */
interface StorageAdapter<T> {
    fun get(key: String, preferences: SharedPreferences, defaultValue: T): T
    fun set(key: String, value: T, editor: SharedPreferences.Editor)
}

object BooleanAdapter : StorageAdapter<Boolean> {
    override fun get(key: String, preferences: SharedPreferences, defaultValue: Boolean) = preferences.getBoolean(key, defaultValue)
    override fun set(key: String, value: Boolean, editor: SharedPreferences.Editor) { editor.putBoolean(key, value) }
}

object FloatAdapter : StorageAdapter<Float> {
    override fun get(key: String, preferences: SharedPreferences, defaultValue: Float) = preferences.getFloat(key, defaultValue)
    override fun set(key: String, value: Float, editor: SharedPreferences.Editor) { editor.putFloat(key, value) }
}

object IntegerAdapter : StorageAdapter<Int> {
    override fun get(key: String, preferences: SharedPreferences, defaultValue: Int) = preferences.getInt(key, defaultValue)
    override fun set(key: String, value: Int, editor: SharedPreferences.Editor) { editor.putInt(key, value) }
}

object LongAdapter : StorageAdapter<Long> {
    override fun get(key: String, preferences: SharedPreferences, defaultValue: Long) = preferences.getLong(key, defaultValue)
    override fun set(key: String, value: Long, editor: SharedPreferences.Editor) { editor.putLong(key, value) }
}

object StringAdapter : StorageAdapter<String> {
    override fun get(key: String, preferences: SharedPreferences, defaultValue: String) = preferences.getString(key, defaultValue) ?: defaultValue
    override fun set(key: String, value: String, editor: SharedPreferences.Editor) { editor.putString(key, value) }
}

object StringSetAdapter : StorageAdapter<Set<String>> {
    override fun get(key: String, preferences: SharedPreferences, defaultValue: Set<String>): Set<String> =
        preferences.getStringSet(key, defaultValue)?.toSet() ?: defaultValue
    override fun set(key: String, value: Set<String>, editor: SharedPreferences.Editor) { editor.putStringSet(key, value) }
}

class EnumAdapter<T : Enum<T>>(private val enumClass: Class<T>) : StorageAdapter<T> {
    override fun get(key: String, preferences: SharedPreferences, defaultValue: T): T {
        val name = preferences.getString(key, null) ?: return defaultValue
        // A stored name that matches no constant gives the default in this stub. The
        // rx-preferences enum adapter passes the name to Enum.valueOf, which throws
        // IllegalArgumentException instead.
        return enumClass.enumConstants!!.firstOrNull { it.name == name } ?: defaultValue
    }
    override fun set(key: String, value: T, editor: SharedPreferences.Editor) { editor.putString(key, value.name) }
}

/** Stores a value as the string its adapter makes of it. */
class ObjectAdapter<T>(private val adapter: Preference.Adapter<T>) : StorageAdapter<T> {
    override fun get(key: String, preferences: SharedPreferences, defaultValue: T): T {
        val stored = preferences.getString(key, null) ?: return defaultValue
        return adapter.deserialize(stored)
    }
    override fun set(key: String, value: T, editor: SharedPreferences.Editor) { editor.putString(key, adapter.serialize(value)) }
}

class RealPreference<T>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: T,
    private val adapter: StorageAdapter<T>,
    keyChanges: Observable<String>
) : Preference<T> {
    private val values: Observable<T> = keyChanges.filter { it == key }.startWith(key).map { get() }

    override fun key() = key
    override fun defaultValue() = defaultValue
    override fun isSet() = preferences.contains(key)
    override fun get(): T = adapter.get(key, preferences, defaultValue)
    override fun set(value: T) {
        val editor = preferences.edit()
        adapter.set(key, value, editor)
        editor.apply()
    }
    override fun delete() { preferences.edit().remove(key).apply() }
    override fun asObservable(): Observable<T> = values
    override fun asConsumer(): Consumer<T> = Consumer { set(it) }
}
