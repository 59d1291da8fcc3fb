/*
 * Converts CrossAppAuthTokenDTO to and from JSON by hand. The reader matches the two keys against
 * a prebuilt options table and sends each value to its nested adapter. The writer always emits
 * both names in a fixed order.
 */
package ru.renlero.id.jalsano.crossApp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ru.renlero.id.jalsano.data.models.AuthTokenDTO

class CrossAppAuthTokenDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CrossAppAuthTokenDTO>() {
    /**
     * The position in this list is what selectName returns: 0 is authToken, 1 is updatedTokens,
     * and -1 is any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("authToken", "updatedTokens")
  
    private val authTokenAdapter: JsonAdapter<AuthTokenDTO> = moshi.adapter(AuthTokenDTO::class.java,
        emptySet(), "authToken")
  
    private val updatedTokensAdapter: JsonAdapter<UpdatedTokensDTO?> =
        moshi.adapter(UpdatedTokensDTO::class.java, emptySet(), "updatedTokens")
  
    /**
     * 42 is only the initial capacity and equals the length of
     * "GeneratedJsonAdapter(CrossAppAuthTokenDTO)".
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CrossAppAuthTokenDTO").append(')')
    }
  
    override fun fromJson(reader: JsonReader): CrossAppAuthTokenDTO {
        var authToken: AuthTokenDTO? = null
        var updatedTokens: UpdatedTokensDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value must be skipped so the reader stays at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key repeats, the last value wins.
                0 -> authToken = authTokenAdapter.fromJson(reader)
                1 -> updatedTokens = updatedTokensAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A key missing from the JSON leaves its field null.
        return CrossAppAuthTokenDTO(
            authToken = authToken,
            updatedTokens = updatedTokens)
    }
  
    override fun toJson(writer: JsonWriter, value_: CrossAppAuthTokenDTO?) {
        if (value_ == null) {
            // A top-level null is rejected here; nullSafe wraps this adapter to handle it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("authToken")
        authTokenAdapter.toJson(writer, value_.authToken)
        writer.name("updatedTokens")
        updatedTokensAdapter.toJson(writer, value_.updatedTokens)
        writer.endObject()
    }
}
