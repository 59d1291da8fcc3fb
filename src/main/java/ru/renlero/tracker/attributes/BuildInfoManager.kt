/*
 * Exposes the app's version string and its integer build number.
 */
package ru.renlero.tracker.attributes

interface BuildInfoManager {
    val appVersion: String
    val buildNumber: Int
}
