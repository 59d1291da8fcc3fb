package ru.renlero.tracker.model

import com.squareup.moshi.JsonClass

/** The user as tracked events name it: the device's ids and the app build. */
@JsonClass(generateAdapter = true)
data class TrinityUser(
    val googleId: String,
    val firebaseInstallId: String?,
    val appBuildNumber: Int?,
    val appsflyerId: String?,
    val longCookie: String?,
)
