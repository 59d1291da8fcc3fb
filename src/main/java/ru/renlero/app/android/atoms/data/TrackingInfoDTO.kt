package ru.renlero.app.android.atoms.data

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/** Analytics data of an atom action: its type, event key, slice and nested events. */
@Parcelize
@JsonClass(generateAdapter = true)
data class TrackingInfoDTO(
    val actionType: String,
    val key: String,
    val sliceKey: String? = null,
    val nested: List<TrackingInfoDTO>? = null,
) : Parcelable
