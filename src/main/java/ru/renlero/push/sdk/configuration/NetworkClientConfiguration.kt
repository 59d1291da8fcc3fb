package ru.renlero.push.sdk.configuration

import okhttp3.ConnectionPool
import okhttp3.CookieJar
import okhttp3.Dispatcher
import okhttp3.Interceptor
import kotlin.reflect.KClass
import kotlin.time.Duration

/**
 *  Конфигурация для подключения к серверам
 */
data class NetworkClientConfiguration(
    val baseUrl: BaseUrl,
    val appData: AppData,
    val authMethod: AuthMethod,
    val timeouts: Timeouts? = null,
    val cookieJar: CookieJar? = null,
    val interceptors: Interceptors? = null,
    val connectionPool: ConnectionPool? = null,
    val dispatcher: Dispatcher? = null,
) {

    /**
     *  Базовый URL для обращений к серверам
     */
    sealed class BaseUrl(open val url: String) {
        /**
         * Production and Stage are singletons, so a `when` or == check matches them by identity
         * without reading url.
         */
        object Production : BaseUrl("https://api.production.example/")
        object Stage : BaseUrl("https://api.stage.example/")
        /**
         * Custom is a data class, so two instances with the same url string are equal. The string
         * is stored exactly as given, with no check and no trailing slash added, while both preset
         * values end with a slash.
         */
        data class Custom(override val url: String) : BaseUrl(url)
    }

    /**
     *  Данные о приложении
     */
    sealed class AppData {
        /**
         *  Передать значения напрямую
         */
        data class FromValues(
            val appName: String,
            val appVersion: String,
            val userAgent: String
        ) : AppData()

        /**
         *  Сконфигурировать через класс интерсептора, созданный в приложении
         */
        data class ByInterceptor<T : Interceptor>(val interceptorClass: KClass<T>) : AppData()
    }

    /**
     *  Данные для авторизации
     */
    sealed class AuthMethod {
        /**
         *  Авторизация по Cookie
         */
        object Cookies : AuthMethod()

        /**
         *  Авторизация по токену
         */
        sealed class Token : AuthMethod() {
            /**
             *  Передать значение токена напрямую
             */
            data class FromValue(val accessToken: String) : Token()

            /**
             *  Сконфигурировать через класс интерсептора, созданный в приложении
             */
            data class ByInterceptor<T : Interceptor>(val interceptorClass: KClass<T>) : Token()
        }
    }

    /**
     *  Настройки таймаутов при обращении к серверам
     */
    data class Timeouts(
        val connectTimeout: Duration,
        val readTimeout: Duration,
        val writeTimeout: Duration,
        val callTimeout: Duration,
    )

    /**
     *  Расширенные настройки при подключении к серверам
     */
    data class Interceptors(
        val interceptors: List<Interceptor>? = null,
        val networkInterceptors: List<Interceptor>? = null
    )
}
