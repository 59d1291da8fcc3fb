/*
 * Converts one class's values to and from JSON text so they can be stored as string preferences,
 * with a new Gson on each call.
 */
package ru.renlero.flex.base.data.sharedpreferences.base

import com.google.gson.Gson
import json.fromJson
import json.toJson
import app.settings.Preference
import kotlin.reflect.KClass

/** Simple gson object adapter.  */
class GsonPreferenceAdapter<T : Any>(
    private val clazz: KClass<T>
) : Preference.Converter<T> {

    /**
     * The class argument is what makes this work, because T itself is erased at runtime.
     */
    override fun deserialize(serialized: String): T {
        return fromJson(clazz, serialized, Gson())
    }

    override fun serialize(value: T): String {
        return toJson(value, Gson())
    }
}
