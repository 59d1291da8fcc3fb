/*
 * Hosts the account nav graph's profile screen in a minimal BaseMvpActivity that serves
 * AccountComponent.Dependencies from its own ServiceMap, with every collaborator supplied through
 * java.lang.reflect.Proxy. The proxies answer by method name: settings returns a fixed user and
 * partner wrapped in Pref, and the shift repository returns null for everything. The view-model
 * factory returns whatever RouterPresenterProvider.get() builds from these pieces. Each test adds
 * the screen with commitNow and idles the main looper. It then reads the view model's state, the
 * progress view after a back-stack round trip, or the pixels of the rendered menu.
 */
package ru.renlero.flex.account

import android.content.Context
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.courier2.CourierShiftRepository
import app.error.ErrorReporter
import app.injection.ServiceMap
import app.presenter2.ProfileState
import app.presenter2.ProfileViewModel
import app.presenter2.RouterPresenterProvider
import app.settings.Preference
import app.settings.UserSettingsProvider
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import java.lang.reflect.Proxy
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.renlero.flex.R
import ru.renlero.flex.account.injection.AccountComponent
import ru.renlero.flex.account.navigation.AccountNavGraph
import ru.renlero.flex.base.domain.model.user.Partner
import ru.renlero.flex.base.domain.model.user.User
import ru.renlero.flex.base.presentation.base.BaseMvpActivity
import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.base.presentation.view.SnackbarState
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.navigation.core.router.Router

/**
 * Profile job as the screens join it: the account nav graph's profile screen builds its view model through the
 * account component's factory and shows the signed-in courier's menu.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileScreenTest {

    interface HostView : BaseContractView
    class HostPresenter : BasePresenter<HostView>()

    /**
     * The host renders a platform list-item layout and places fragments in android.R.id.content.
     * getServices is how the screen's component lookup reaches the proxy dependencies, built fresh
     * on each call with this activity as context.
     */
    class Host : BaseMvpActivity<HostView, HostPresenter>(), HostView, ServiceMap {
        /**
         * Each presenter gets a Router over an empty set when it is created.
         */
        override var presenterProvider: Provider<HostPresenter> = Provider { HostPresenter().apply { router = Router(emptySet()) } }
        override val layoutResId = android.R.layout.simple_list_item_1
        override val childFragmentContainerId: Int get() = android.R.id.content
        override fun initViews() {
            navigator = Navigator()
        }
        override fun showState(state: SnackbarState) {}
        override fun onPageStateAction() {}
        override fun getServices(): Map<Class<*>, Any> = mapOf(AccountComponent.Dependencies::class.java to deps(this))
    }

    /**
     * Pref keeps one value in memory. defaultValue is the value at construction and isSet is
     * always true. The observable emits the value held when asObservable is called, once, and the
     * consumer overwrites the value.
     */
    class Pref<T>(override var value: T) : Preference<T> {
        override val key = "pref"
        override val defaultValue = value
        override val isSet = true
        override fun delete() {}
        override fun asObservable(): Observable<T> = Observable.just(value)
        override fun asConsumer() = Consumer<T> { value = it }
    }

    companion object {
        val router = Router(emptySet())
        /**
         * Each call on this proxy returns a new Pref, so a write through one Pref is not seen by
         * the next call; any method other than getUser and getPartner yields a Pref holding null.
         */
        val settings = Proxy.newProxyInstance(ProfileScreenTest::class.java.classLoader, arrayOf(UserSettingsProvider::class.java)) { _, method, _ ->
            when (method.name) {
                "getUser" -> Pref(User("Ivan", "Petrovich", "Sidorov", ""))
                "getPartner" -> Pref(Partner("7", "Partner Park"))
                else -> Pref<Any?>(null)
            }
        } as UserSettingsProvider
        /**
         * Returns null for every method; for a method with a primitive return type the proxy would
         * throw instead of returning.
         */
        val shifts = Proxy.newProxyInstance(ProfileScreenTest::class.java.classLoader, arrayOf(CourierShiftRepository::class.java)) { _, _, _ -> null } as CourierShiftRepository
        /**
         * Ignores modelClass and returns the same kind of object whatever class is requested; the
         * unchecked cast leaves any type mismatch to the caller.
         */
        val viewModels = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                RouterPresenterProvider({ shifts }, { settings }, { router }, { object : ErrorReporter {} }).get() as T
        }

        /**
         * Dependencies are matched by method name, with getViewModelFactory and viewModelFactory
         * both answered by the same factory; any other method returns null.
         */
        fun deps(context: Context) = Proxy.newProxyInstance(ProfileScreenTest::class.java.classLoader, arrayOf(AccountComponent.Dependencies::class.java)) { _, method, _ ->
            when (method.name) {
                "appContext" -> context.applicationContext
                "getViewModelFactory", "viewModelFactory" -> viewModels
                "router" -> router
                "userPreferencesRepository" -> settings
                else -> null
            }
        } as AccountComponent.Dependencies
    }

    @Test
    fun profileScreenShowsTheCourierAndTheMenu() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val screen = AccountNavGraph.ProfileScreen.fragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        ShadowLooper.idleMainLooper()

        assertTrue(screen.requireView().findViewById<android.view.View>(R.id.profile_compose_view) is ComposeView)
        // ViewModelProvider with the screen as owner returns the instance already stored in the
        // screen's ViewModelStore under the default key, if there is one, so the state read is the
        // screen's own.
        val state = ViewModelProvider(screen, viewModels)[ProfileViewModel::class.java].profileUiState.value
        val model = (state as ProfileState.Loaded).uiModel
        // The expected string takes the third User argument first, then the first and the second:
        // Sidorov, Ivan, Petrovich.
        assertEquals("Sidorov Ivan Petrovich", model.userName)
        assertEquals("Partner Park", model.partner)
        assertTrue(model.profileMenu!!.isNotEmpty())
    }

    /** Back on the profile from another screen, its view is made again with the progress view gone with its hidden overlay. */
    @Test
    fun aViewMadeAgainStartsWithItsProgressViewGone() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val screen = AccountNavGraph.ProfileScreen.fragment as ru.renlero.flex.base.presentation.base.BaseMvvmFragment<*>
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        ShadowLooper.idleMainLooper()
        // Replacing the profile with an empty fragment on the back stack destroys its view, and
        // popping gives it a new one, which is the case checked below.
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, androidx.fragment.app.Fragment()).addToBackStack(null).commit()
        ShadowLooper.idleMainLooper()
        host.supportFragmentManager.popBackStackImmediate()
        ShadowLooper.idleMainLooper()

        assertEquals(android.view.View.GONE, screen.progressView!!.visibility)
    }

    /** The menu's rows are parted by thin lines, not by bars as thick as an icon. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun menuRowsArePartedByThinLines() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val screen = AccountNavGraph.ProfileScreen.fragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        ShadowLooper.idleMainLooper()
        val menu = screen.requireView().findViewById<ComposeView>(R.id.profile_compose_view)!!
        val bitmap = android.graphics.BitmapFactory.decodeFile(start.screenPng(menu, "profile-menu").path)
        // the longest run of light grey down a column just inside the rows, left of their icons
        val x = (16 * host.resources.displayMetrics.density).toInt() + 2
        var run = 0
        val longest = (0 until bitmap.height).maxOf { y ->
            val c = bitmap.getPixel(x, y)
            val grey = android.graphics.Color.red(c)
            // A pixel counts when its red, green and blue are equal and between 0xc0 and 0xf0; any
            // other pixel resets the run to 0, so maxOf gives the longest unbroken vertical
            // stretch.
            run = if (grey == android.graphics.Color.green(c) && grey == android.graphics.Color.blue(c) && grey in 0xc0..0xf0) run + 1 else 0
            run
        }
        // A run of 1 or 2 px passes; 0 means no grey line crosses that column, and anything longer
        // is a bar thicker than a divider.
        assertTrue("longest light grey run: $longest px", longest in 1..2)
    }
}
