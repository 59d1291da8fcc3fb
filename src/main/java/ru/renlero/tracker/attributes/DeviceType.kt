/*
 * Lists the device categories, each carrying the lowercase string used as its type value.
 */
package ru.renlero.tracker.attributes

enum class DeviceType(val type: String) {

    MOBILE("mobile"),
    TABLET("tablet")
}
