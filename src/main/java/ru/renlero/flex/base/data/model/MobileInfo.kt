/*
 * Plain value holder for app build and device details, plus the base API URL.
 */
package ru.renlero.flex.base.data.model

data class MobileInfo(
    val appName: String,
    val appVersion: String,
    val appVersionCode: Int,
    val deviceId: String,
    val deviceManufacturer: String,
    val deviceModel: String,
    val osVersion: String,
    val appBuildType: String,
    val appIcon: Int,
    val baseApiUrl: String,
)
