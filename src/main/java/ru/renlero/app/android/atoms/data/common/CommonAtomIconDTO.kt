/*
 * Parcelable holder of an icon string and an optional tint colour, with a generated Moshi JSON
 * adapter.
 */
package ru.renlero.app.android.atoms.data.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class CommonAtomIconDTO(
    val icon: String,
    val tintColor: String? = null,
) : Parcelable
