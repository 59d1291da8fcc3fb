/*
 * A Moshi adapter factory that takes part only for enum types whose field carries
 * EnumNullFallback. Reading matches the raw JSON value against constant names, so unknown values
 * become null instead of failing. Writing goes through Moshi's own adapter for the plain type.
 */
package ru.renlero.app.android.atoms.parsing.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import ru.renlero.app.android.atoms.parsing.adapter.annotation.EnumNullFallback

/** Reads an enum field marked [EnumNullFallback]: a name that the enum doesn't hold reads as null. */
class EnumNullFallbackAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Without the annotation the factory returns null, so Moshi moves on to its other
        // factories.
        Types.nextAnnotations(annotations, EnumNullFallback::class.java) ?: return null
        val rawType = Types.getRawType(type)
        if (!rawType.isEnum) return null
        // The plain type is requested without the annotation, so this factory does not match
        // again. The delegate is used only for writing.
        val delegate = moshi.adapter<Any>(rawType)
        return object : JsonAdapter<Any>() {
            override fun fromJson(reader: JsonReader): Any? {
                val name = reader.readJsonValue() ?: return null
                // Matching is case-sensitive on each constant's declared name, so "CHECKED" gives
                // CHECKED and "checked" gives null. A non-string value, such as a number, never
                // matches and also reads as null.
                return rawType.enumConstants.firstOrNull { (it as Enum<*>).name == name }
            }

            override fun toJson(writer: JsonWriter, value: Any?) = delegate.nullSafe().toJson(writer, value)
        }
    }
}
