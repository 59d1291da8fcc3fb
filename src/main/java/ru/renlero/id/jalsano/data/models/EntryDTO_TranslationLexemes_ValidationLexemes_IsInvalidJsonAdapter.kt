/*
 * Reads and writes one IsInvalid JSON object whose email and phone are both required strings,
 * using one String adapter shared by the two keys. fromJson takes keys in any order and lets a
 * repeated key overwrite the earlier value. It throws unless both keys were present and non-null.
 * toJson emits email, then phone.
 */
package ru.renlero.id.jalsano.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EntryDTO_TranslationLexemes_ValidationLexemes_IsInvalidJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EntryDTO.TranslationLexemes.ValidationLexemes.IsInvalid>() {
    /**
     * selectName maps email to 0 and phone to 1 by their position in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "phone")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): EntryDTO.TranslationLexemes.ValidationLexemes.IsInvalid {
        var email: String? = null
        var phone: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws unexpectedNull immediately instead of being
                // stored.
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
                        reader)
                1 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
                        reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported only after the whole object is read, so for {"email":"a"} the
        // error names phone.
        return EntryDTO.TranslationLexemes.ValidationLexemes.IsInvalid(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EntryDTO.TranslationLexemes.ValidationLexemes.IsInvalid?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(EntryDTO.TranslationLexemes.ValidationLexemes.IsInvalid)"
}
