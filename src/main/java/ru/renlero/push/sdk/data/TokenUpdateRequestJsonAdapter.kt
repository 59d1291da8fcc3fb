/*
 * Moshi adapter that writes and reads a TokenUpdateRequest using JSON keys equal to the Kotlin
 * property names. The nested application info and the token map go through adapters taken from the
 * same Moshi instance.
 */
package ru.renlero.push.sdk.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * The Moshi adapter for [TokenUpdateRequest] (what Moshi's code generator writes).
 */
internal class TokenUpdateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TokenUpdateRequest>() {
    /**
     * Both nested adapters are looked up once, when the adapter is built, and reused for every
     * read and write.
     */
    private val applicationInfoAdapter = moshi.adapter(TokenUpdateRequest.ApplicationInfo::class.java)
    private val tokensAdapter = moshi.adapter<Map<String, String>>(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
    )

    override fun fromJson(reader: JsonReader): TokenUpdateRequest {
        // An absent field falls back to an empty string, false or an empty map rather than
        // failing; only applicationInfo is required.
        var deviceId = ""; var appCode = ""; var trigger = ""; var enabled = false
        var info: TokenUpdateRequest.ApplicationInfo? = null; var tokens: Map<String, String> = emptyMap()
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, so extra fields in the JSON do not break parsing.
            when (reader.nextName()) {
                "deviceId" -> deviceId = reader.nextString()
                "appCode" -> appCode = reader.nextString()
                "applicationInfo" -> info = applicationInfoAdapter.fromJson(reader)
                "tokens" -> tokens = tokensAdapter.fromJson(reader).orEmpty()
                "updateTrigger" -> trigger = reader.nextString()
                "notificationsEnabled" -> enabled = reader.nextBoolean()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // checkNotNull throws IllegalStateException when the object had no applicationInfo; a JSON
        // null for tokens has already become an empty map.
        return TokenUpdateRequest(deviceId, appCode, checkNotNull(info), tokens, trigger, enabled)
    }

    override fun toJson(writer: JsonWriter, value: TokenUpdateRequest?) {
        // A null request throws IllegalArgumentException instead of writing a JSON null.
        requireNotNull(value)
        writer.beginObject()
        writer.name("deviceId").value(value.deviceId)
        writer.name("appCode").value(value.appCode)
        writer.name("applicationInfo"); applicationInfoAdapter.toJson(writer, value.applicationInfo)
        writer.name("tokens"); tokensAdapter.toJson(writer, value.tokens)
        writer.name("updateTrigger").value(value.updateTrigger)
        writer.name("notificationsEnabled").value(value.notificationsEnabled)
        writer.endObject()
    }
}
