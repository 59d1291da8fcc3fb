/*
 * Holds identity, build and device values for one user in an immutable data class; only gaid,
 * testId and firebaseInstallId may be null.
 */
package ru.renlero.tracker.user

import ru.renlero.tracker.sendEvent.Namespace

internal data class UserInfo(
    val authToken: String,
    val gaid: String?,
    val namespace: Namespace,
    val appsflyerId: String,
    val installId: String,
    val testId: String?,
    val buildNumber: Int,
    val platformStore: String,
    val deviceModel: String,
    val osVersion: String,
    val firebaseInstallId: String?,
)
