/*
 * Network connection kinds, including values for no connection and unknown.
 */
package ru.renlero.tracker.model

enum class EventConnectionType {
    WIFI,
    CELLULAR_2G,
    CELLULAR_3G,
    CELLULAR_4G,
    NO_INTERNET,
    CONNECTION_TYPE_UNKNOWN,
}
