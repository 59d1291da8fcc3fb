/*
 * Builds a StartupPresenter from hand-written UserRepository and TrueTimeInteractor objects plus
 * recording proxies, attaches a recording StartupRouter as its view, and reads which methods got
 * called. Each test calls start with an auth state, a self-registration flag and a profile
 * Completable. start swaps the io and main schedulers for trampoline and idles the main looper
 * until routeStartup, openSelfreg or setPageState is recorded or 10 seconds pass. It then resets
 * both plugins, and the assertions inspect the shared calls list.
 */
package ru.renlero.flex.auth

import android.os.Looper
import app.auth.startup.StartupRouter
import app.factory.ResourceStrings
import app.scheduling.AppSchedulers
import app.settings.UserSettingsProvider
import app.startup2.StartupState
import app.startup2.UserRepository
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.renlero.flex.auth.presentation.StartupPresenter
import time2.TrueTimeInitializer
import time2.TrueTimeInteractor
import java.lang.reflect.Proxy
import java.util.Date

/** The startup gate: which step the presenter takes for each auth state once the profile is read. */
@RunWith(RobolectricTestRunner::class)
class StartupPresenterTest {

    /**
     * Method names in call order, appended by every recorder proxy and by sendLogoutEvent; JUnit
     * makes a new test instance per test, so each test starts with it empty.
     */
    private val calls = mutableListOf<String>()

    /**
     * Proxy that handles hashCode, equals and toString by identity and type name, and records the
     * name of every other call while returning null.
     */
    private fun <T> recorder(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
        when (method.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args[0]
            "toString" -> type.simpleName
            else -> { calls += method.name; null }
        }
    })

    private fun start(state: StartupState, needSelfreg: Boolean = false, profile: Completable = Completable.complete()) {
        // Trampoline runs io work on the calling thread, so the profile and preference reads
        // finish inside the looper loop below.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // the main-thread scheduler is made once per process, on the first test's main looper
        io.reactivex.android.plugins.RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // getRetryStartup gives the state under test, getPreferences the needSelfreg flag and
        // getProfile the given Completable; user info always loads at once.
        val users = object : UserRepository {
            override fun getProfile() = profile
            override fun sendLogoutEvent() { calls += "sendLogoutEvent" }
            override fun getPreferences() = Single.just(needSelfreg)
            override fun getRetryStartup() = state
            override fun loadUserInfo(): Completable = Completable.complete()
        }
        // Time sync reports its cache as not ready and completes getIdentity at once.
        val trueTime = object : TrueTimeInteractor {
            override fun now() = Date()
            override fun setCacheEnabled(enabled: Boolean) = Unit
            override fun isCacheReady() = false
            override fun getIdentity(): Completable = Completable.complete()
        }
        val presenter = StartupPresenter(recorder(TrueTimeInitializer::class.java), trueTime, users, AppSchedulers(),
            ResourceStrings(RuntimeEnvironment.getApplication()), recorder(UserSettingsProvider::class.java))
        presenter.attachView(recorder(StartupRouter::class.java))
        // the time sync may answer on another thread: run the main looper until the gate has taken its step
        val until = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (calls.none { it in setOf("routeStartup", "openSelfreg", "setPageState") } && System.currentTimeMillis() < until)
        // Resetting the handlers keeps trampoline scheduling from leaking into later tests in the
        // same process.
        RxJavaPlugins.reset()
        io.reactivex.android.plugins.RxAndroidPlugins.reset()
    }

    @Test
    fun signedOutUserIsRoutedToSignIn() {
        start(StartupState.NOT_AUTHORIZED)
        // Only routing calls are compared, so page-state or visibility calls don't matter;
        // NOT_AUTHORIZED must route exactly once and never open self-registration.
        assertEquals(listOf("routeStartup"), calls.filter { it in setOf("routeStartup", "openSelfreg") })
    }

    @Test
    fun signedInUserWhoMustRegisterOpensSelfRegistration() {
        start(StartupState.AUTHORIZED, needSelfreg = true)
        assertEquals(listOf("openSelfreg"), calls.filter { it in setOf("routeStartup", "openSelfreg") })
    }

    @Test
    fun unreadableProfileShowsTheErrorPage() {
        // A failing profile read must put up the page state and make it visible, and must neither
        // route nor open self-registration.
        start(StartupState.AUTHORIZED, profile = Completable.error(IllegalStateException("database")))
        assertTrue(calls.containsAll(listOf("setPageState", "setVisible")))
        assertTrue("openSelfreg" !in calls && "routeStartup" !in calls)
    }
}
