/*
 * Channel importance levels, declared from lowest to highest.
 */
package ru.renlero.push.sdk.configuration

enum class NotificationImportance {
    IMPORTANCE_MIN,
    IMPORTANCE_LOW,
    IMPORTANCE_DEFAULT,
    IMPORTANCE_HIGH,
    IMPORTANCE_MAX,
}
