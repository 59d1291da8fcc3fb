/*
 * Gson deserializer that maps a JSON provider name onto NortaNexConfig.MapProviderName by
 * stripping quotes, lowercasing and matching known names, with MAPS as the fallback.
 */
package ru.renlero.mapsdk.common.geoproxy.data.customconverters

import com.google.gson.JsonElement
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import java.lang.reflect.Type

import java.util.Locale

import ru.renlero.mapsdk.common.geoproxy.data.model.NortaNexConfig

// Converts map provider names to the appropriate NortaNexConfig.MapProviderName
internal class MapProviderNameConverter :
    JsonDeserializer<NortaNexConfig.MapProviderName> {
    override fun deserialize(element: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): NortaNexConfig.MapProviderName {
        // A JSON string such as "Google" arrives with quotes from toString(), so "\"Google\""
        // becomes "google" and yields GOOGLE; a null element becomes "null" through Kotlin's
        // nullable toString().
        return when (element.toString().replace("\"", "").lowercase(Locale.getDefault())) {
            "maps" -> {
                NortaNexConfig.MapProviderName.MAPS
            }
            "google" -> {
                NortaNexConfig.MapProviderName.GOOGLE
            }
            "yandex" -> {
                NortaNexConfig.MapProviderName.YANDEX
            }
            else -> {
                // Unknown names, empty strings and null all resolve to MAPS, the same result as an
                // explicit "maps".
                NortaNexConfig.MapProviderName.MAPS
            }
        }
    }
}
