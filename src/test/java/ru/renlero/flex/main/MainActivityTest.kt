package ru.renlero.flex.main

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.auth.AppModules
import app.auth.NoWebViewCookieManager
import app.auth.startup.StartupFragment
import app.callbacks2.DefaultAppInfoProvider
import app.data.di.DatabaseApiFactory
import app.deeplink.DebugPreferencesFactory
import app.deeplink.DeepLinkRouter
import app.di.worker.DraftNotificationManager
import app.jalvarex.JalvaRexFragment
import app.di.component.MainComponent
import app.error.UnknownErrorReporter
import app.context.TasksPreferences
import app.factory.ResourceStrings
import app.notify2.NotificationDispatcher
import app.init.SdkInitializer
import app.navigation.home.AccountInteractor
import app.navigation.home.JalvaRexNavigator
import app.scheduling.AppSchedulers
import app.settings.Resettable
import app.startup3.TrackerInitializer
import app.support.PendingCallbackHolder
import app.viewmodel.ViewModelFactory
import background.BackgroundTestApp
import javax.inject.Provider
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlinx.coroutines.runBlocking
import java.lang.reflect.Proxy
import analytics.AnalyticsTracker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reporting.UnknownErrorSender
import ru.renlero.tracker.OzonTracker
import ru.renlero.flex.R
import ru.renlero.flex.auth.injection.AuthComponent
import ru.renlero.flex.auth.navigation.AuthNavGraph
import ru.renlero.flex.base.data.FeatureFlagCheckerImpl
import ru.renlero.flex.base.data.model.host.Host
import ru.renlero.flex.base.data.repository.ActivityStateMachineRepositoryImpl
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences
import ru.renlero.flex.base.data.sharedpreferences.NetworkSharedPreferences
import ru.renlero.flex.base.data.worker.WorkerHelper
import ru.renlero.flex.common.data.db.TasksDatabase
import ru.renlero.flex.feedback.injection.FeedbackComponent
import ru.renlero.flex.feedback.navigation.FeedbackNavGraph
import ru.renlero.flex.feedback.presentation.survey.SurveyFragment
import ru.renlero.flex.flexmain.injection.FlexComponent
import ru.renlero.flex.flexmain.navigation.JalvaRexNavGraph
import ru.renlero.flex.main.presentation.MainActivity
import ru.renlero.flex.navigation.core.global.provideGlobalNavigation
import ru.renlero.flex.navigation.core.router.Router
import ru.renlero.flex.selfreg.main.SelfregActivity
import ru.renlero.flex.selrera.injection.SelreRaComponent
import ru.renlero.flex.selrera.navigation.SelreRaNavGraph
import ru.renlero.flex.truetime.data.TrueTimeApi
import ru.renlero.id.jalsano.data.api.GetEntryRequestBody
import ru.renlero.flex.truetime.data.model.raw.NtpModelRaw
import time.ClockService
import time2.TrueTimeClock
import truetime.TrueTimeManager
import truetime.TrueTimePreferences
import truetime.sync.TrueTimeRepositoryImpl

/** The app's start: the launcher activity opens the startup screen, which leads a new user on to sign-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTest.App::class, shadows = [NoWebViewCookieManager::class])
class MainActivityTest {

    /** Serves the main and startup screens' keys the way the root component joins them, over the stand-in backend. */
    class App : BackgroundTestApp(), MainComponent, AuthComponent.Dependencies, FlexComponent.Dependencies, FeedbackComponent.Dependencies,
        SelreRaComponent.Dependencies {
        private val router by lazy { Router(provideGlobalNavigation<AuthNavGraph>() + provideGlobalNavigation<JalvaRexNavGraph>() + provideGlobalNavigation<FeedbackNavGraph>() +
            provideGlobalNavigation<SelreRaNavGraph>()) }
        private val workerHelper by lazy { WorkerHelper(workManager(), workerPreferences()) }
        private val trueTime by lazy { TrueTimeManager(workerHelper, TrueTimePreferences(this), appSystemSharedPreferences()) }
        private val errors = object : UnknownErrorSender { override fun sendToDevelopers(throwable: Throwable, errorId: String) = Unit }

        private val tasks by lazy { DatabaseApiFactory(Provider<Any> { this }, 0).get() as TasksDatabase }

        override fun getServices(): Map<Class<*>, Any> = super.getServices() +
            mapOf(MainComponent::class.java to this, AuthComponent.Dependencies::class.java to this, FlexComponent.Dependencies::class.java to this,
                FeedbackComponent.Dependencies::class.java to this, SelreRaComponent.Dependencies::class.java to this)

        @Suppress("UNCHECKED_CAST")
        override fun getViewModelFactory(): ViewModelProvider.Factory = ViewModelFactory(mapOf(DeepLinkRouter::class.java to
            DebugPreferencesFactory(Provider { ResourceStrings(this) }, Provider { DebugSharedPreferences(this) },
                Provider { JalvaRexNavigator(AccountInteractor(none())) }, Provider { router }, Provider { UnknownErrorReporter(errors) })
                as Provider<ViewModel>))
        override fun getNavigator() = Resettable { }
        override fun getSharedPreferences() = appSystemSharedPreferences()
        override fun activityStateMachineInteractor() = ActivityStateMachineRepositoryImpl(appSystemSharedPreferences(), NetworkSharedPreferences(this))
        override fun workerHelper() = workerHelper
        override fun schedulersFactory() = AppSchedulers()
        override fun getStores() = emptySet<ru.renlero.flex.base.data.Store>()
        override fun getUnknownErrorSender() = errors
        override fun taskDao() = tasks.taskStorage()
        override fun provideAppSystemPreferences() = DraftNotificationManager(this, tasks.flexDao())
        override fun getFeatureFlagChecker() = FeatureFlagCheckerImpl(userPreferencesRepository())
        override fun trueTimeInitializer() = trueTime
        override fun router() = router
        override fun ozonPushTokenManager() = none<push2.PushTokenManager>()
        override fun trackingNotificationManager() = none<app.notification.ForegroundNotificationManager>()
        override fun trueTimeInteractor() = TrueTimeClock(TrueTimeRepositoryImpl(this, retrofit.create(TrueTimeApi::class.java),
            TrueTimePreferences(this), appSystemSharedPreferences(), NtpModelRaw.MapperToNtpModel()), trueTime)
        override fun session() = ClockService(trueTimeInteractor())
        override fun coreService() = NotificationDispatcher(this, getSystemService(NotificationManager::class.java)!!, ResourceStrings(this))
        override fun dataStore() = TasksPreferences(this)

        private inline fun <reified T> none(): T =
            Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T
    }

    /** The tracker is one per process: the one made here (for an unreachable host) is dropped so that other tests make theirs. */
    @After
    fun dropTracker() {
        System.clearProperty(Host.HOST_URL_PROPERTY)
        AnalyticsTracker.tracker = null
        OzonTracker::class.java.declaredClasses.plus(OzonTracker::class.java).firstNotNullOf { c -> c.declaredFields.firstOrNull { it.name == "instance" } }
            .apply { isAccessible = true }.set(null, null)
    }

    private fun start(intent: Intent, signIn: Boolean = false): MainActivity {
        val app = RuntimeEnvironment.getApplication() as App
        System.setProperty(Host.HOST_URL_PROPERTY, BackgroundTestApp.backendUrl)
        // the Application's initializers that the start relies on: sign-in module, analytics tracker
        SdkInitializer(app, DefaultAppInfoProvider(DebugSharedPreferences(app))).init()
        TrackerInitializer(app, DefaultAppInfoProvider(DebugSharedPreferences(app))).init()
        if (signIn) signIn()
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    private fun link(host: Int): Intent {
        val app = RuntimeEnvironment.getApplication()
        return Intent(Intent.ACTION_VIEW, Uri.parse("${app.getString(R.string.deep_link_scheme)}://${app.getString(host)}"))
    }

    private fun MainActivity.screen() = supportFragmentManager.findFragmentById(R.id.main_content)

    @Test
    fun mainDeepLinkOpensHome() {
        val activity = start(link(R.string.host_main))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.screen() is JalvaRexFragment)
    }

    /** The shifts link opens the shift calendar, which lists the stand-in's days (ten back, two weeks in all). */
    @Test
    fun shiftsDeepLinkOpensTheShiftCalendar() {
        val activity = start(link(R.string.host_shifts))
        val until = System.currentTimeMillis() + 5_000
        fun days() = activity.findViewById<RecyclerView>(R.id.recycler_date)?.adapter?.itemCount ?: 0
        while (days() == 0 && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(SelreRaNavGraph.SelreRaScreen.tag, activity.screen()!!.javaClass.simpleName)
        assertEquals(14, days())
    }

    @Test
    fun surveyDeepLinkWithoutASessionOpensTheSurveyAtOnce() {
        val activity = start(link(R.string.host_survey))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.screen() is SurveyFragment)
    }

    /** Signs in through the sign-in module with a courier's phone and the code that the stand-in writes to its log. */
    private fun signIn() = runBlocking {
        val module = AppModules.requireConfig()
        val api = module.getActionApi()
        val auth = module.getSessionComponent().authRepository.value
        val entry = api.getEntry("/entry", GetEntryRequestBody(module.getAppInfoRepository().deviceId()))
        val log = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(log, true))
        try {
            auth.submitAction(entry.submitButton!!.action, mapOf(entry.inputs!!.single().name to "+79990001122"), false, false)
        } finally {
            System.setOut(out)
        }
        val otp = api.getOtp("/otp", emptyMap())
        val code = Regex("one-time sign-in code for \\+79990001122: (\\d+)").find(log.toString())!!.groupValues[1]
        auth.submitAction(otp.action, mapOf(otp.input!!.name!! to code), false, false)
    }

    @Test
    fun surveyDeepLinkWithASessionOpensHomeWhichThenOpensTheSurvey() {
        val activity = start(link(R.string.host_survey), signIn = true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.screen() is JalvaRexFragment)
        PendingCallbackHolder.callback!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.screen() is SurveyFragment)
    }

    @Test
    fun backTwiceWithinTwoSecondsExits() {
        val activity = start(link(R.string.host_main))
        shadowOf(Looper.getMainLooper()).idle()
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun launcherOpensTheStartupScreenWhichLeadsANewUserToSignIn() {
        val app = RuntimeEnvironment.getApplication() as App
        val activity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        var started: Intent? = null
        val until = System.currentTimeMillis() + 30_000
        while (started == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(app).nextStartedActivity
            Thread.sleep(10)
        }
        assertTrue(activity.screen() is StartupFragment)
        assertEquals(SelfregActivity::class.java.name, started!!.component!!.className)
        assertTrue(started.getBooleanExtra("is_welcome_screen", false))
    }
}
