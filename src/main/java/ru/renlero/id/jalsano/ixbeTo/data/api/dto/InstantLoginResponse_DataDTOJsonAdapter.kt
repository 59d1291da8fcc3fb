/*
 * Converts InstantLoginResponse.DataDTO to and from JSON with Moshi. Both properties are nullable
 * and have no defaults, so missing keys or JSON nulls leave them null, and fromJson never reports
 * a missing property. The auth token is parsed by whatever adapter the Moshi instance supplies for
 * AuthTokenDTO.
 */
package ru.renlero.id.jalsano.ixbeTo.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ru.renlero.id.jalsano.data.models.AuthTokenDTO

internal class InstantLoginResponse_DataDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InstantLoginResponse.DataDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("authToken", "message")

    private val authTokenDTOAdapter: JsonAdapter<AuthTokenDTO?> =
        moshi.adapter<AuthTokenDTO?>(AuthTokenDTO::class.java, emptySet(), "authToken")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): InstantLoginResponse.DataDTO {
        var authToken: AuthTokenDTO? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    authToken = authTokenDTOAdapter.fromJson(reader)
                }

                1 -> {
                    message = stringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Keys other than authToken and message are skipped, so extra fields in the
                    // payload do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments make this order independent of the constructor's, which lists authToken
        // first.
        return InstantLoginResponse.DataDTO(
            message = message,
            authToken = authToken
        )
    }

    override fun toJson(writer: JsonWriter, value_: InstantLoginResponse.DataDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("authToken")
        authTokenDTOAdapter.toJson(writer, value_.authToken)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    /**
     * 50 equals the output length: 21 prefix characters, 28 for the qualified name, 1 parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("InstantLoginResponse.DataDTO").append(')')
    }
}
