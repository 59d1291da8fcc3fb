/*
 * Pairs an image string with an optional tint color, parsed by Moshi and parcelled by Parcelize.
 */
package ru.renlero.app.android.atoms.data.button

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Icon(
    val image: String,
    val tintColor: String?,
) : Parcelable
