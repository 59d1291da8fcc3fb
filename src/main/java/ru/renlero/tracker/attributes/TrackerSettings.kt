package ru.renlero.tracker.attributes

import okhttp3.CookieJar
import ru.renlero.tracker.sendEvent.Namespace

/**
 * Класс, содержащий настройки для трекера.
 *
 * @property namespace Пространство имён событий.
 * @property testingToolName Имя тестового инструмента.
 * @property appsflyerID ID Appsflyer.
 * @property lifeTimeEvent Жизненный цикл трекера.
 * @property batchSize Размер пакета событий.
 * @property maxBatchSize Максимальный размер пакета событий.
 * @property environment Среда окружения.
 * @property appName Имя приложения.
 * @property cookiejar Хранилище cookie.
 * @property authorizationMethod Метод авторизации.
 * @property performanceTracingSettings Настройки трассировки производительности.
 * @property isTablet Флаг, что устройство является планшетом.
 * @property platformStore Магазин приложений.
 * @property domainName Домен.
 * @property service Рекламный сервис.
 * @property fpValueBuilder Построитель fp-значения.
 * @property headers Заголовки.
 * @property apiEndpoint The tracker's base URL; empty means the environment's.
 */
data class TrackerSettings(
    val namespace: Namespace,
    val testingToolName: String? = null,
    val appsflyerID: String,
    val lifeTimeEvent: LifeTimeEvent,
    val batchSize: Int = 20,
    val maxBatchSize: Int = 500,
    val environment: EnvironmentType = EnvironmentType.PRODUCTION,
    val appName: String? = null,
    val cookiejar: CookieJar? = null,
    val authorizationMethod: AuthorizationMethod = AuthorizationMethod.TOKEN,
    val performanceTracingSettings: PerformanceTracingSettings = PerformanceTracingSettings(),
    val isTablet: Boolean = false,
    val platformStore: String = "Google Play",
    val domainName: String = "shop.example",
    val service: AdvertisingService? = null,
    val fpValueBuilder: FpValueBuilder? = null,
    val headers: List<Header> = listOf(),
    val apiEndpoint: String = ""
) {

    /**
     * Keeps the parameter list without headers so callers compiled against it still link. Here
     * headers is always an empty list. Its defaults must match the primary constructor's, or the
     * same call with and without headers would build different settings.
     */
    constructor(
        namespace: Namespace,
        testingToolName: String? = null,
        appsflyerID: String,
        lifeTimeEvent: LifeTimeEvent,
        batchSize: Int = 20,
        maxBatchSize: Int = 500,
        environment: EnvironmentType = EnvironmentType.PRODUCTION,
        appName: String? = null,
        cookiejar: CookieJar? = null,
        authorizationMethod: AuthorizationMethod = AuthorizationMethod.TOKEN,
        performanceTracingSettings: PerformanceTracingSettings = PerformanceTracingSettings(),
        isTablet: Boolean = false,
        platformStore: String = "Google Play",
        domainName: String = "shop.example",
        service: AdvertisingService? = null,
        fpValueBuilder: FpValueBuilder? = null
    ) : this(
        namespace,
        testingToolName,
        appsflyerID,
        lifeTimeEvent,
        batchSize,
        maxBatchSize,
        environment,
        appName,
        cookiejar,
        authorizationMethod,
        performanceTracingSettings,
        isTablet,
        platformStore,
        domainName,
        service,
        fpValueBuilder,
        emptyList()
    )

    /**
     * HIDDEN hides this overload from source code, so new calls always resolve to the generated
     * copy that takes headers. The JVM method with this parameter list still stays in the class
     * file.
     */
    /**
     * The form the app's start uses: batches of minBatchSize to maxBatchSize events, sent to
     * apiEndpoint (or the environment's URL when it is empty) under the given user agent.
     */
    constructor(
        namespace: Namespace,
        apiEndpoint: String,
        lifeTimeEvents: LifeTimeEvent,
        minBatchSize: Int,
        maxBatchSize: Int,
        environmentType: EnvironmentType,
        packageName: String,
        userAgent: String,
        cookieJar: CookieJar?,
        authorizationMethod: AuthorizationMethod,
        performanceTracing: PerformanceTracingSettings,
    ) : this(
        namespace = namespace,
        appsflyerID = "",
        lifeTimeEvent = lifeTimeEvents,
        batchSize = minBatchSize,
        maxBatchSize = maxBatchSize,
        environment = environmentType,
        appName = packageName,
        cookiejar = cookieJar,
        authorizationMethod = authorizationMethod,
        performanceTracingSettings = performanceTracing,
        headers = listOf(Header("User-Agent", userAgent)),
        apiEndpoint = apiEndpoint,
    )

    @Deprecated(
        message = "For abi stability only. Don't use it. Will be removed in the next release.",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Passes this.headers through, so a copy made with this overload keeps the current headers
     * instead of clearing them. Arguments are positional, so their order must match the primary
     * constructor exactly. Swapping platformStore and domainName, both String, would still
     * compile.
     */
    fun copy(
        namespace: Namespace = this.namespace,
        testingToolName: String? = this.testingToolName,
        appsflyerID: String = this.appsflyerID,
        lifeTimeEvent: LifeTimeEvent = this.lifeTimeEvent,
        batchSize: Int = this.batchSize,
        maxBatchSize: Int = this.maxBatchSize,
        environment: EnvironmentType = this.environment,
        appName: String? = this.appName,
        cookiejar: CookieJar? = this.cookiejar,
        authorizationMethod: AuthorizationMethod = this.authorizationMethod,
        performanceTracingSettings: PerformanceTracingSettings = this.performanceTracingSettings,
        isTablet: Boolean = this.isTablet,
        platformStore: String = this.platformStore,
        domainName: String = this.domainName,
        service: AdvertisingService? = this.service,
        fpValueBuilder: FpValueBuilder? = this.fpValueBuilder
    ): TrackerSettings = copy(
        namespace,
        testingToolName,
        appsflyerID,
        lifeTimeEvent,
        batchSize,
        maxBatchSize,
        environment,
        appName,
        cookiejar,
        authorizationMethod,
        performanceTracingSettings,
        isTablet,
        platformStore,
        domainName,
        service,
        fpValueBuilder,
        headers
    )
}
