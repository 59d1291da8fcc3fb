package ru.renlero.mapsdk.common.geoproxy.model

/**
 * Языки ожидаемых ответов поиска.
 *
 * @property code Код языка, соответствующий BCP47 спецификации.
 */
enum class GeoProxyResponseLanguage(val code: String) {
    /**
     * Русский.
     */
    RU("ru"),

    /**
     * Английский.
     */
    EN("en")
}
