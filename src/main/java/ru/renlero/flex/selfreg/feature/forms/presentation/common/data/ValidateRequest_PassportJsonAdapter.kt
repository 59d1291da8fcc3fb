/*
 * Maps ValidateRequest.Passport to and from a JSON object holding one Long key, issueCountryID,
 * and five string keys. While fromJson reads, each recognised key fills a local and clears its bit
 * in mask0. Once the object is closed, a fully cleared low six bits selects the ordinary
 * constructor. Any key still marked missing routes construction through the reflected
 * default-arguments constructor, with the mask passed along. toJson emits the six keys in the same
 * order as options.
 */
package ru.renlero.flex.selfreg.feature.forms.presentation.common.data

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidateRequest_PassportJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidateRequest.Passport>() {
    /**
     * The position in this list is the selectName result, the when branch and the mask bit, so
     * issueCountryID is 0 and type is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "issueCountryID", "issueDate", "issuedBy", "number", "serial", "type"
    )

    /**
     * javaObjectType asks for the boxed Long adapter, which matches the Long? local it fills.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "issueCountryID"
    )

    /**
     * Shared by the five string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "issueDate"
    )

    /**
     * Cached after the first reflective lookup and read without locking. A lookup repeated by
     * racing threads only replaces it with an equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ValidateRequest.Passport>? = null

    override fun fromJson(reader: JsonReader): ValidateRequest.Passport {
        var issueCountryID: Long? = null
        var issueDate: String? = null
        var issuedBy: String? = null
        var number: String? = null
        var serial: String? = null
        var type: String? = null
        // -1 means every field is still missing.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed and ignored, so the loop stays aligned with the
                    // next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    issueCountryID = longAdapter.fromJson(reader)
                    // An explicit null or a duplicate key also clears the bit, so the field is
                    // then taken as given, not defaulted.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    issueDate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    issuedBy = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    number = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    serial = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
            }
        }
        reader.endObject()
        // A bit still set in mask0 marks a field missing from the JSON; the synthetic constructor fills in its default.
        if (mask0 == 0xFFFFFFC0.toInt()) {
            // Example: all six keys present gives -1 with bits 0 to 5 cleared, which is
            // 0xFFFFFFC0, so no reflection is needed.
            return ValidateRequest.Passport(
                issueCountryID = issueCountryID,
                issueDate = issueDate,
                issuedBy = issuedBy,
                number = number,
                serial = serial,
                type = type
            )
        } else {
            // The first parameter is looked up as the boxed java.lang.Long, then five Strings, the
            // int mask and the marker. Any mismatch with the real constructor makes the lookup
            // throw.
            val localConstructor: Constructor<ValidateRequest.Passport> = this.constructorRef ?:
                ValidateRequest.Passport::class.java.getDeclaredConstructor(
                        Long::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Parameters whose bit is still set in mask0 take their declared defaults instead of
            // the nulls passed here, and null fills the marker slot.
            val result: ValidateRequest.Passport = localConstructor.newInstance(
                    issueCountryID,
                    issueDate,
                    issuedBy,
                    number,
                    serial,
                    type,
                    mask0,
                    null
                )
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value_: ValidateRequest.Passport?) {
        // Refuses null, which callers must handle with nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("issueCountryID")
        longAdapter.toJson(writer, value_.issueCountryID)
        writer.name("issueDate")
        stringAdapter.toJson(writer, value_.issueDate)
        writer.name("issuedBy")
        stringAdapter.toJson(writer, value_.issuedBy)
        writer.name("number")
        stringAdapter.toJson(writer, value_.number)
        writer.name("serial")
        stringAdapter.toJson(writer, value_.serial)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * 46 is the exact length: 21 for the prefix, 24 for the type name and 1 for the bracket.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ValidateRequest.Passport").append(')')
    }
}
