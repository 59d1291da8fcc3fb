/*
 * Converts the token record to and from JSON using Moshi's streaming API. Reading fills nullable
 * locals from the four known keys and skips unknown ones. After the object closes, each local must
 * be set, so an explicit JSON null fails at its key while an absent key fails at construction.
 * Writing emits the four keys in a fixed order.
 */
package ru.renlero.id.jalsano.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class AuthTokenDTOJsonAdapter(moshi: Moshi) : JsonAdapter<AuthTokenDTO>() {
    /**
     * Positions 0 to 3 must line up with the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "tokenType", "expiresIn",
            "refreshToken")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accessToken")
    /**
     * expiresIn is read as a primitive Int, so a value like 3600 parses, while a fractional or
     * out-of-range number makes the reader throw.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "expiresIn")
    public override fun fromJson(reader: JsonReader): AuthTokenDTO {
        var accessToken: String? = null
        var tokenType: String? = null
        var expiresIn: Int? = null
        var refreshToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here at once, reporting the key name and reader path,
                // rather than later as a missing property.
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull("accessToken",
                "accessToken", reader)
                1 -> tokenType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("tokenType", "tokenType",
                reader)
                2 -> expiresIn = intAdapter.fromJson(reader) ?: throw unexpectedNull("expiresIn", "expiresIn", reader)
                3 -> refreshToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull("refreshToken",
                "refreshToken", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence can only be detected once the object is read: an object lacking refreshToken
        // gets through the loop with the other three set, then throws missingProperty here.
        return AuthTokenDTO(
            accessToken = accessToken ?: throw missingProperty("accessToken", "accessToken", reader),
            tokenType = tokenType ?: throw missingProperty("tokenType", "tokenType", reader),
            expiresIn = expiresIn ?: throw missingProperty("expiresIn", "expiresIn", reader),
            refreshToken = refreshToken ?: throw missingProperty("refreshToken", "refreshToken", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: AuthTokenDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        stringAdapter.toJson(writer, value.accessToken)
        writer.name("tokenType")
        stringAdapter.toJson(writer, value.tokenType)
        writer.name("expiresIn")
        intAdapter.toJson(writer, value.expiresIn)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.endObject()
    }

    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("AuthTokenDTO").append(')')
    }
}
