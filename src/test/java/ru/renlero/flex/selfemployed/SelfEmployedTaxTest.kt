/*
 * Hosts the self-employed tax check screen in a bare MVP activity under Robolectric and builds the
 * component's dependencies by hand. Retrofit points at the LocalBackend URL, and user preferences
 * come from a reflective proxy. The test marks the courier UNBOUND in the backend's JSON and adds
 * the screen with its navigation arguments. It polls the main looper until the unbound view
 * appears, taps connect and waits for the backend's bind_status to change.
 */
package ru.renlero.flex.selfemployed

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import app.di.factories.GsonFactory
import app.di.factories.RetrofitBuilderFactory
import app.injection.ServiceMap
import app.prilazo.TaxInnUnboundView
import app.settings.Preference
import app.settings.UserSettingsProvider
import backend.LocalBackend
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import java.lang.reflect.Proxy
import javax.inject.Provider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import reporting.UnknownErrorSender
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.BaseMvpActivity
import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.base.presentation.view.SnackbarState
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.navigation.core.router.Router
import ru.renlero.flex.navigation.global.SelfEmployedNavGraphApi
import ru.renlero.flex.selfemployed.injection.SelfEmployedComponent
import ru.renlero.flex.selfemployed.navigation.SelfEmployedNavGraph
import start.tap

/**
 * Self-employed job as the screens join it: the tax screen reads the bind status from the stand-in,
 * offers the bind by tax number for an unbound courier, and the request is held by the server.
 */
@RunWith(RobolectricTestRunner::class)
class SelfEmployedTaxTest {

    /**
     * The empty contract and presenter exist only so that BaseMvpActivity can be instantiated. The
     * presenter gets a Router built from an empty set.
     */
    interface HostView : BaseContractView
    class HostPresenter : BasePresenter<HostView>()

    /**
     * Host also acts as the ServiceMap through which the screen looks up
     * SelfEmployedComponent.Dependencies. getServices builds a new Deps on every call.
     */
    class Host : BaseMvpActivity<HostView, HostPresenter>(), HostView, ServiceMap {
        override var presenterProvider: Provider<HostPresenter> = Provider { HostPresenter().apply { router = Router(emptySet()) } }
        /**
         * A platform list-item layout fills the layout slot, while fragments go into
         * android.R.id.content through childFragmentContainerId.
         */
        override val layoutResId = android.R.layout.simple_list_item_1
        override val childFragmentContainerId: Int get() = android.R.id.content
        override fun initViews() {
            navigator = Navigator()
        }
        override fun showState(state: SnackbarState) {}
        override fun onPageStateAction() {}
        override fun getServices(): Map<Class<*>, Any> = mapOf(SelfEmployedComponent.Dependencies::class.java to Deps(this))
    }

    /**
     * An in-memory Preference whose value starts false. asObservable emits the value held at the
     * time of subscription, once, and asConsumer overwrites it, so later writes are not pushed to
     * earlier subscribers.
     */
    class Flag : Preference<Any?> {
        override var value: Any? = false
        override val key = "flag"
        override val defaultValue: Any? = false
        override val isSet = true
        override fun delete() {}
        override fun asObservable(): Observable<Any?> = Observable.just(value)
        override fun asConsumer() = Consumer<Any?> { value = it }
    }

    class Deps(private val context: Context) : SelfEmployedComponent.Dependencies {
        /**
         * Holds one Flag per UserSettingsProvider method name, created on the first call and
         * reused afterwards, so repeated calls to the same method share one value within this
         * Deps.
         */
        private val flags = HashMap<String, Flag>()
        override fun appContext(): Context = context.applicationContext
        override fun router() = Router(emptySet())
        override fun getUnknownErrorSender() = object : UnknownErrorSender {
            override fun sendToDevelopers(throwable: Throwable, errorId: String) {}
        }
        /**
         * Each call builds a new Retrofit whose base address comes from LocalBackend.url(), read
         * through the Provider.
         */
        override fun retrofit() = RetrofitBuilderFactory(GsonFactory.InstanceHolder.INSTANCE, Provider { LocalBackend.url() }).get().build()
        /**
         * Every UserSettingsProvider method, whatever its arguments, answers with the Flag stored
         * under its own name.
         */
        override fun userPreferencesRepository() = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserSettingsProvider::class.java)) { _, method, _ ->
            flags.getOrPut(method.name) { Flag() }
        } as UserSettingsProvider
    }

    /**
     * Polls done for up to 5000 ms, draining the main looper and sleeping 20 ms between checks. It
     * then asserts once more, so a timeout fails the test.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    @Test
    fun unboundCourierBindsByTaxNumberAndTheServerHoldsTheRequest() {
        val selfEmployed = LocalBackend.db.getAsJsonObject("selfEmployed")
        selfEmployed.addProperty("bind_status", "UNBOUND")
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // Args(true) is put in the bundle under the NAV_DESTINATION_PAYLOAD key before the
        // fragment is added.
        val screen = SelfEmployedNavGraph.TaxCheckScreen.fragment.apply {
            arguments = Bundle().apply { putParcelable("NAV_DESTINATION_PAYLOAD", SelfEmployedNavGraphApi.TaxCheckScreen.Args(true)) }
        }
        // commitNow adds the fragment synchronously, so the fragment's view lookup in shown() can
        // succeed from the first poll.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        fun shown() = screen.view?.findViewById<ViewGroup>(R.id.self_employed_view_container)?.getChildAt(0)
        waitFor { shown() is TaxInnUnboundView }
        tap(shown()!!.requireViewById(R.id.unbound_connect))

        waitFor { selfEmployed.get("bind_status").asString == "BIND_BY_INN_IN_PROGRESS" }
        // Sets bind_status back to UNBOUND, the value this test started from, in the shared
        // backend JSON.
        selfEmployed.addProperty("bind_status", "UNBOUND")
    }
}
