/*
 * A Dagger component wires the factory, database, network and performance modules into one graph
 * and exposes the tracker's managers, storage and helpers as properties. Its Factory builds the
 * component from the Android context, the TrackerSettings, a batch size and an optional cookie
 * jar, all bound as instances. Objects marked TrackerScope are created once per component
 * instance, so separate components do not share them.
 */
package ru.renlero.tracker.di

import android.content.Context

import okhttp3.CookieJar

import dagger.BindsInstance
import dagger.Component

import java.util.concurrent.ExecutorService

import ru.renlero.tracker.attributes.CustomPropertyTracker
import ru.renlero.tracker.attributes.DeviceInfoManager
import ru.renlero.tracker.attributes.TrackerAttrsManager
import ru.renlero.tracker.attributes.TrackerSettings
import ru.renlero.tracker.debug.DebuggableListener
import ru.renlero.tracker.debug.DebuggableStorage
import ru.renlero.tracker.performance.TraceController
import ru.renlero.tracker.sendEvent.EventManager
import ru.renlero.tracker.user.AuthorizeRepository
import ru.renlero.tracker.user.TrackerUserManager
import ru.renlero.tracker.utils.PageContainer

import com.squareup.moshi.Moshi

@TrackerScope
@Component(
    modules = [
        FactoryModule::class,
        DbModule::class,
        NetworkModule::class,
        PerformanceTracingModule::class,
    ],
)
internal interface TrackerManagerComponent {

    val eventManager : EventManager
    val moshi : Moshi
    val executorService: ExecutorService
    val deviceInfoManager: DeviceInfoManager
    val attrsManager: TrackerAttrsManager
    val traceController: TraceController
    val customPropertyTracker: CustomPropertyTracker
    val debuggableStorage: DebuggableStorage
    val debuggableListener: DebuggableListener
    val userManager: TrackerUserManager
    val pageContainer: PageContainer
    val authorizeRepository: AuthorizeRepository

    /**
     * batchSize is bound as an unqualified Int, so any unqualified Int dependency in the graph
     * receives this value.
     */
    @Component.Factory
    interface Factory {
        /**
         * cookieJar may be null; NetworkModule then uses CookieJar.NO_COOKIES instead.
         */
        fun create(
            @BindsInstance context: Context,
            @BindsInstance settings: TrackerSettings,
            @BindsInstance batchSize: Int,
            @BindsInstance cookieJar: CookieJar?
        ): TrackerManagerComponent
    }
}
