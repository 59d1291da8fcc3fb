package ru.renlero.mapsdk.common.geoproxy.data.model

import com.google.gson.annotations.SerializedName

/** The geo proxy's provider list, in the order the server prefers them. */
data class GeoProvidersResponse(@SerializedName("providers") val providers: List<GeoProvider>) {
    data class GeoProvider(@SerializedName("info") val info: NortaNexConfig)
}
