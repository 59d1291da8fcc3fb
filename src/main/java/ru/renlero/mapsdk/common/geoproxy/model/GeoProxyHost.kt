package ru.renlero.mapsdk.common.geoproxy.model

/**
 * Хосты AC GeoProxy cервиса
 */
enum class GeoProxyHost(val baseUrl: String) {

    /**
     * Продуктовый хост
     */
    PRODUCTION("https://service.example/"),

    /**
     * Стейдж хост
     */
    STAGE("https://service-stage.example/")
}
