/*
 * Declares tracker attributes an implementation supplies: read-only identifiers, plus a mutable
 * domain name, test id and theme.
 */
package ru.renlero.tracker.attributes

import ru.renlero.tracker.sendEvent.Namespace

interface TrackerAttrsManager {
    val appsFlyerId: String
    val namespace: Namespace
    var domainName: String
    val installId: String
    val adsIdClientTask: String
    val platformStore: String
    var testId: String?
    var theme: String?
    val firebaseAppInstanceId: String?
}
