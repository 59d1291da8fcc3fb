package app.map3

import android.content.Context
import com.google.android.gms.maps.MapsInitializer
import com.google.android.libraries.places.api.Places
import com.yandex.mapkit.MapKitFactory

/**
 * Провайдеры карт
 */
sealed class MapProvider {

    /**
     * Является ли провайдер инициализированным
     */
    var initialized = false

    /**
     * Токен авторизации для использования сервиса карт. Значение может быть null
     */
    open var apiKey: String? = null

    /**
     * Тип провайдера карт
     */
    abstract val type: NortaNexType

    /**
     * Содержит ли провайдер токен авторизации
     */
    open fun hasApiKey() = !apiKey.isNullOrBlank()

    /**
     * Функция выполнения инициализации
     * @param context Контекст выполнения
     * @param apiKey Токен авторизации для использования сервиса карт
     */
    abstract fun initialize(context: Context, apiKey: String)

    /**
     * Places is initialized only once per process. A later call with a different apiKey leaves the
     * first key in effect.
     */
    object GoogleProvider : MapProvider() {
        override val type = NortaNexType.GOOGLE
        override fun initialize(context: Context, apiKey: String) {
            // The null callback means no notice comes back about which renderer was actually
            // chosen.
            MapsInitializer.initialize(context, MapsInitializer.Renderer.LATEST, null)
            if (!Places.isInitialized()) Places.initialize(context, apiKey)
        }
    }

    /**
     * Реализация Yandex провайдера
     */
    object YandexProvider : MapProvider() {
        override val type = NortaNexType.YANDEX

        override fun initialize(context: Context, apiKey: String) {
            // MapKit needs the key set before initialize is called.
            MapKitFactory.setApiKey(apiKey)
            MapKitFactory.initialize(context)
        }
    }

    object LibreProvider : MapProvider() {
        override val type = NortaNexType.LIBRE
        /**
         * Always true, so a blank apiKey never marks this provider as lacking a key.
         */
        override fun hasApiKey() = true
        override fun initialize(context: Context, apiKey: String) {
        }
        override var apiKey: String? = ""
    }
}
