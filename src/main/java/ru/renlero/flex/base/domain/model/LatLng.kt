package ru.renlero.flex.base.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Универсальная геоточка.
 */
@Parcelize
data class LatLng(
    val latitude: Double,
    val longitude: Double
) : Parcelable
