/*
 * Bundles the auth token with app, install and device identifiers and build details; gaid, testId
 * and firebaseInstallId may be null.
 */
package ru.renlero.tracker.model

import ru.renlero.tracker.sendEvent.Namespace

data class AuthorizeRequest(
    val authToken: String,
    val gaid: String?,
    val namespace: Namespace,
    val appsflyerId: String,
    val installId: String,
    val testId: String?,
    val buildNumber: Int,
    val firebaseInstallId: String?,
    val platformStore: String,
    val deviceModel: String,
    val deviceOsVersion: String,
)
