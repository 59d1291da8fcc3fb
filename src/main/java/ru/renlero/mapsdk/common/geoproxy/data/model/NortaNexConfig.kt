package ru.renlero.mapsdk.common.geoproxy.data.model

import com.google.gson.annotations.SerializedName

/**
 * One map provider as the geo proxy lists it: which SDK draws the map and, for the own tiles, their URL.
 */
data class NortaNexConfig(
    @SerializedName("name") val name: MapProviderName,
    @SerializedName("tileUrl") val tileUrl: String? = null,
    @SerializedName("logoMobile") val logoMobile: String? = null,
    @SerializedName("copyrights") val copyrights: String? = null,
    @SerializedName("maxZoom") val maxZoom: Number? = null,
    @SerializedName("minZoom") val minZoom: Number? = null,
    @SerializedName("tileSize") val tileSize: Number? = null,
) {
    enum class MapProviderName { MAPS, GOOGLE, YANDEX }

    /** One line of the tile provider's attribution, as the geo proxy lists it. */
    data class Copyright(@SerializedName("text") val text: String?)

    /** The attribution lines from the JSON list the proxy sends as text; null when there is none or it doesn't parse. */
    fun parseCopyrights(): Array<Copyright>? =
        copyrights?.let { runCatching { com.google.gson.Gson().fromJson(it, Array<Copyright>::class.java) }.getOrNull() }

    companion object {
        val defaultGoogle = NortaNexConfig(MapProviderName.GOOGLE)
        val defaultYandex = NortaNexConfig(MapProviderName.YANDEX)
    }
}
