package ru.renlero.mapsdk.common.geoproxy.data.customconverters

import com.google.gson.JsonElement
import com.google.gson.f_2

import java.util.Locale

import ru.renlero.mapsdk.common.geoproxy.data.model.NortaNexConfig

// Converts map provider names to the appropriate NortaNexConfig.MapProviderName
internal class MapProviderNameConverter :
    f_2<NortaNexConfig.MapProviderName> {
    override fun a(element: JsonElement?): NortaNexConfig.MapProviderName {
        // A null element prints as "null" and falls to else, as do unknown names. Quotes are
        // stripped, so JSON strings compare bare.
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
                // Unrecognised or missing provider names default to MAPS rather than failing.
                NortaNexConfig.MapProviderName.MAPS
            }
        }
    }
}
