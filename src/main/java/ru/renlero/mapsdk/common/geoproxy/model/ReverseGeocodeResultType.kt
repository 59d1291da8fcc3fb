package ru.renlero.mapsdk.common.geoproxy.model

/**
 * rawType holds the lowercase string form of each result type.
 */
enum class ReverseGeocodeResultType(val rawType: String) {
    /**
     * Только адреса с номером дома
     */
    HOUSE("house"),

    /**
     * Все возможные адреса
     */
    ANY("any")
}
