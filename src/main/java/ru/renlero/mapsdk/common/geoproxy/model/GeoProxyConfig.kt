package ru.renlero.mapsdk.common.geoproxy.model

import okhttp3.Interceptor

/**
 * Параметры работы с AC GeoProxy сервисом
 *
 * @param appName Имя приложения для заголовка запросов
 * @param locationUid UID локации для заголовка запросов
 * @param responseLanguage Язык ожидаемых ответов
 * @param host Хост GeoProxy сервиса
 * @property requestInterceptor [Interceptor] перехватчик запросов
 */
data class GeoProxyConfig(
    val appName: String,
    val locationUid: String? = null,
    val responseLanguage: GeoProxyResponseLanguage? = null,
    val host: GeoProxyHost = GeoProxyHost.PRODUCTION,
    val requestInterceptor: Interceptor? = null
)
