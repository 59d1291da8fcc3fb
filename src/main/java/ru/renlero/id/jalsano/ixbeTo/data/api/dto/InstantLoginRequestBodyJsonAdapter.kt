/*
 * Converts InstantLoginRequestBody to and from JSON with Moshi, using per-type adapters fetched
 * once in the constructor. fromJson reads keys in any order and records in a bit mask whether
 * model arrived. It then builds the object through the primary constructor, or, when model is
 * absent, through a default-arguments constructor found by reflection so that Build.MODEL is
 * filled in. toJson writes all four keys in a fixed order.
 */
package ru.renlero.id.jalsano.ixbeTo.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class InstantLoginRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InstantLoginRequestBody>() {
    /**
     * Key order here fixes the indices 0 to 3 that selectName returns in fromJson, so reordering
     * it would route values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "phone",
        "password",
        "hasMultiAccounts",
        "model"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "phone")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "hasMultiAccounts")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "model")

    /**
     * Filled lazily by fromJson; two threads may both look it up, but either stored reference
     * behaves the same.
     */
    @Volatile
    private var constructorRef: Constructor<InstantLoginRequestBody>? = null

    override fun fromJson(reader: JsonReader): InstantLoginRequestBody {
        // A set bit tells the default-arguments constructor to use the default for that parameter;
        // bit 3 (value 8) is model, the fourth and only defaulted parameter.
        var mask0 = -1
        var phone: String? = null
        var password: String? = null
        var hasMultiAccounts: Boolean? = null
        var model: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    password = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    hasMultiAccounts = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "hasMultiAccounts",
                            "hasMultiAccounts",
                            reader
                        )
                }

                3 -> {
                    model =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("model", "model", reader)
                    mask0 = mask0 and 8.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 3 cleared equals 0xfffffff7, meaning model arrived. For
        // {"hasMultiAccounts":true} the mask stays -1, so the else branch runs and model becomes
        // Build.MODEL, while absent phone and password stay null.
        if (mask0 == 0xfffffff7.toInt()) {
            // Every defaulted property was present, so the primary constructor is enough
            return InstantLoginRequestBody(
                phone = phone,
                password = password,
                hasMultiAccounts = hasMultiAccounts ?: throw Util.missingProperty(
                    "hasMultiAccounts",
                    "hasMultiAccounts",
                    reader
                ),
                model = model as String
            )
        } else {
            val localConstructor: Constructor<InstantLoginRequestBody> = this.constructorRef ?:
                InstantLoginRequestBody::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            // The trailing mask and null marker select Kotlin's synthetic default-arguments
            // constructor; a missing hasMultiAccounts still throws here because it has no default.
            return localConstructor.newInstance(
                phone,
                password,
                hasMultiAccounts ?: throw Util.missingProperty(
                    "hasMultiAccounts",
                    "hasMultiAccounts",
                    reader
                ),
                model,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: InstantLoginRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("password")
        nullableStringAdapter.toJson(writer, value_.password)
        writer.name("hasMultiAccounts")
        booleanAdapter.toJson(writer, value_.hasMultiAccounts)
        writer.name("model")
        stringAdapter.toJson(writer, value_.model)
        writer.endObject()
    }

    /**
     * Capacity 45 is the exact length: 21 for the prefix, 23 for the class name, 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("InstantLoginRequestBody").append(')')
    }
}
