package ru.renlero.flex

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import app.di.empty.ContextModule as AppModule
import app.service.di.BlockUserDependencies
import app.di3.AppComponent as CalendarDependencies
import com.google.common.collect.ImmutableMap
import app.commonfeature.unreadcount.CommonFeatureDependencies
import ru.renlero.flex.flexmain.injection.FlexComponent.Dependencies as ComponentDependencies
import app.component3.CoreDependencies as AppDependencies
import ru.renlero.flex.base.injection.components.BaseComponent.Dependencies as DataDependencies
import app.di12.FlexAppComponent
import app.di12.InitializerModule as ServiceModule
import app.di4.CysaVexComponent.Dependencies as FactoryDependencies
import injection.FlexTimerDependencies as ValmezoDependencies
import io.reactivex.plugins.RxJavaPlugins
import app.di6.AppComponent as LocationDependencies
import truetime2.TrueTimeModule as LocationModule
import app.di.component.MainComponent
import app.di2.AppComponent as MemosDependencies
import app.offline.OfflineModule as ModuleHolder
import app.navigation.AppDependencies as NavigationDependencies
import app.navscreens.NavScreensDependencies as NotificationsDependencies
import account.factory.AppComponent as ProfileDependencies
import app.component.AppComponent as ProgressAppComponent
import app.injection.ServiceMap as ServiceProvider
import app.push.PushDependencies
import app.receipt.ReceiptDependencies
import app.releasenotes.di.AppComponent as ReleaseNotesAppComponent
import ru.renlero.flex.auth.injection.AuthComponent
import app.giveoutmodule.GiveoutModule
import app.selfemployed2.SelfEmployedDependencies
import app.agreements.di.AppComponent as ShiftsDependencies
import app.di.AppComponent as SupportDependencies
import flex.tasklist.di.TaskListDependencies
import tasks.factory.TasksDependencies
import timber.log.Timber
import truetime.TruetimeDependencies
import app.giveout.GiveoutDependencies as UnreadCountDependencies
import vehicle.factory.VehicleComponentDependencies
import app.di.viewmodel.ViewModelFactoryProvider

/**
 * Serves feature dependency lookups by class through getServices and supplies the WorkManager
 * configuration.
 */
open class OzonFlexApp : Application(), ServiceProvider, Configuration.Provider {

    internal lateinit var dependencies: Map<Class<*>, Any>

    internal lateinit var applicationObserver: ApplicationObserver

    /**
     * A new default Configuration is built on every read.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()

        val appModule = AppModule()
        val serviceModule = ServiceModule()
        // This one component backs every key of the map below. The Guava builder throws on build
        // if a key is added twice, and 28 is only a size hint matching the current entry count.
        val component = FlexAppComponent(
            serviceModule,
            appModule,
            LocationModule(),
            ModuleHolder(),
            GiveoutModule(),
            this,
            "http://localhost/",
            false
        )
        // Initializers run before the dependency map is assigned, so they must not call
        // getServices.
        component.workerLauncherProvider.get().initializers.forEach {
            it.init()
        }
        // Every feature's dependencies are provided by the application component
        dependencies = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(28)
            .put(MainComponent::class.java, component)
            .put(AuthComponent.Dependencies::class.java, component)
            .put(CommonFeatureDependencies::class.java, component)
            .put(AppDependencies::class.java, component)
            .put(DataDependencies::class.java, component)
            .put(UnreadCountDependencies::class.java, component)
            .put(TaskListDependencies::class.java, component)
            .put(TasksDependencies::class.java, component)
            .put(BlockUserDependencies::class.java, component)
            .put(FactoryDependencies::class.java, component)
            .put(PushDependencies::class.java, component)
            .put(SelfEmployedDependencies::class.java, component)
            .put(ProgressAppComponent::class.java, component)
            .put(ReceiptDependencies::class.java, component)
            .put(ShiftsDependencies::class.java, component)
            .put(ProfileDependencies::class.java, component)
            .put(LocationDependencies::class.java, component)
            .put(ReleaseNotesAppComponent::class.java, component)
            .put(NotificationsDependencies::class.java, component)
            .put(VehicleComponentDependencies::class.java, component)
            .put(TruetimeDependencies::class.java, component)
            .put(ComponentDependencies::class.java, component)
            .put(SupportDependencies::class.java, component)
            .put(CalendarDependencies::class.java, component)
            .put(NavigationDependencies::class.java, component)
            .put(ViewModelFactoryProvider::class.java, component)
            .put(ValmezoDependencies::class.java, component)
            .put(MemosDependencies::class.java, component)
            .put(ru.renlero.flex.memo.injection.MemoComponent.Dependencies::class.java, component)
            .put(ru.renlero.flex.selrera.injection.SelreRaComponent.Dependencies::class.java, component)
            .put(ru.renlero.flex.releasenotes.injection.ReleaseNotesComponent.Dependencies::class.java, component)
            .put(ru.renlero.flex.taskcomplete.injection.TaskCompleteComponent.Dependencies::class.java, component)
            .put(ru.renlero.flex.agreements.injection.AgreementsComponent.Dependencies::class.java, component)
            .put(ru.renlero.flex.account.injection.AccountComponent.Dependencies::class.java, component)
            .put(ru.renlero.flex.feedback.injection.FeedbackComponent.Dependencies::class.java, component)
            .put(ru.renlero.flex.tasks.injection.TasksComponent.Dependencies::class.java, component)
            .put(ru.renlero.flex.selfemployed.injection.SelfEmployedComponent.Dependencies::class.java, component)
            .put(ru.renlero.flex.camera.injection.CameraComponent.Dependencies::class.java, component)
            .put(ru.renlero.flex.statistics.injection.StatisticsComponent.Dependencies::class.java, component)
            .put(ru.renlero.flex.report.injection.ReportComponent.Dependencies::class.java, component)
            .put(ru.renlero.flex.tracking.location.injection.TrackingComponent.Dependencies::class.java, component)
            .build()
        // addObserver delivers the events up to the current process state, so the observer's
        // onCreate can run inside this call, after the map is assigned.
        applicationObserver = component.applicationObserverProvider.get()
        // Installed before the observer is attached on the next line.
        RxJavaPlugins.setErrorHandler { Timber.e(it) }
        ProcessLifecycleOwner.get().lifecycle.addObserver(applicationObserver)
    }

    /**
     * dependencies is lateinit, so a call before onCreate has assigned it throws
     * UninitializedPropertyAccessException.
     */
    override fun getServices(): Map<Class<*>, Any> = dependencies

    companion object {
        /**
         * Exposed to Java as a static field of OzonFlexApp instead of through a Companion getter.
         */
        @JvmField
        val DEFAULT_MODE = 0
    }
}
