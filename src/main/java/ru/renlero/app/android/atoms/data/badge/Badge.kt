package ru.renlero.app.android.atoms.data.badge

import com.squareup.moshi.JsonClass

/** A badge's parts as the server describes them: an accessory icon (with its tint) and a gradient fill. */
class Badge {
    @JsonClass(generateAdapter = true)
    data class Accessory(val icon: String, val iconTintColor: String?)

    @JsonClass(generateAdapter = true)
    data class GradientColor(val startColor: String, val endColor: String)
}
