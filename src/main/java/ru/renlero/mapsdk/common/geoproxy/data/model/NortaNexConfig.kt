package ru.renlero.mapsdk.common.geoproxy.data.model

import com.google.gson.annotations.SerializedName

/**
 * One map provider as the geo proxy lists it: which SDK draws the map and, for the own tiles, their URL.
 */
data class NortaNexConfig(
    @SerializedName("name") val name: MapProviderName,
    @SerializedName("tileUrl") val tileUrl: String? = null,
) {
    enum class MapProviderName { MAPS, GOOGLE, YANDEX }

    companion object {
        val defaultGoogle = NortaNexConfig(MapProviderName.GOOGLE)
        val defaultYandex = NortaNexConfig(MapProviderName.YANDEX)
    }
}
