/*
 * Hosts the agreements policy sheet in a bare MVP activity and drives it against LocalBackend.
 * Host hands out Deps under AgreementsComponent.Dependencies through getServices. Deps carries the
 * activity's application context, an error sender that drops everything, a Retrofit client aimed
 * at LocalBackend.url() and a UserSettingsProvider proxy backed by the shared newPolicy flag. The
 * test shows the sheet and polls until its child page's text begins with the policy heading. It
 * then taps agree, waits for the flag to turn false and reads the accepted policy id that
 * LocalBackend.db now holds.
 */
package ru.renlero.flex.agreements

import android.content.Context
import android.widget.TextView
import app.di.factories.GsonFactory
import app.di.factories.RetrofitBuilderFactory
import app.injection.ServiceMap
import app.settings.Preference
import app.settings.UserSettingsProvider
import backend.LocalBackend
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
import reporting.UnknownErrorSender
import ru.renlero.flex.R
import ru.renlero.flex.agreements.injection.AgreementsComponent
import ru.renlero.flex.agreements.navigation.AgreementsNavGraph
import ru.renlero.flex.base.presentation.base.BaseMvpActivity
import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.base.presentation.view.SnackbarState
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.navigation.core.router.Router
import start.tap

/**
 * Agreements job as the screens join it: the policy sheet of the nav graph shows the stand-in's policy;
 * agreeing accepts it on the server and clears the new-policy flag.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalDataPolicyScreenTest {

    interface HostView : BaseContractView
    class HostPresenter : BasePresenter<HostView>()

    /**
     * Bare host activity with just enough overridden to start; its navigator is created in
     * initViews, and each service lookup gets a fresh Deps bound to this activity.
     */
    class Host : BaseMvpActivity<HostView, HostPresenter>(), HostView, ServiceMap {
        override var presenterProvider: Provider<HostPresenter> = Provider { HostPresenter().apply { router = Router(emptySet()) } }
        override val layoutResId = android.R.layout.simple_list_item_1
        override val childFragmentContainerId: Int get() = android.R.id.content
        override fun initViews() {
            navigator = Navigator()
        }
        override fun showState(state: SnackbarState) {}
        override fun onPageStateAction() {}
        override fun getServices(): Map<Class<*>, Any> = mapOf(AgreementsComponent.Dependencies::class.java to Deps(this))
    }

    /**
     * In-memory Preference: asObservable emits only the value held at subscribe time, and the
     * consumer writes straight into value, which is what the test polls after agreeing.
     */
    class Flag(override var value: Boolean) : Preference<Boolean> {
        override val key = "new_policy"
        override val defaultValue = false
        override val isSet = true
        override fun delete() {}
        override fun asObservable(): Observable<Boolean> = Observable.just(value)
        override fun asConsumer() = Consumer<Boolean> { value = it }
    }

    class Deps(private val context: Context) : AgreementsComponent.Dependencies {
        override fun appContext(): Context = context.applicationContext
        override fun router() = Router(emptySet())
        override fun getUnknownErrorSender() = object : UnknownErrorSender {
            override fun sendToDevelopers(throwable: Throwable, errorId: String) {}
        }
        /**
         * The base URL is read from LocalBackend.url() when the provider is asked, and a new
         * Retrofit is built on each call.
         */
        override fun retrofit() = RetrofitBuilderFactory(GsonFactory.InstanceHolder.INSTANCE, Provider { LocalBackend.url() }).get().build()
        /**
         * Dynamic proxy that answers isNewPolicyAvailable with the shared newPolicy flag and null
         * for any other method.
         */
        override fun userPreferencesRepository() = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserSettingsProvider::class.java)) { _, method, _ ->
            if (method.name == "isNewPolicyAvailable") newPolicy else null
        } as UserSettingsProvider
    }

    /**
     * Polls for up to 5 seconds, draining the main looper and sleeping 20 ms each round so posted
     * UI work and background answers can land; the final assertTrue fails the test if the
     * condition never held.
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
    fun policyIsShownAndAgreeingAcceptsItOnTheServer() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val sheet = AgreementsNavGraph.PolicyScreen.fragment
        sheet.show(host.supportFragmentManager, AgreementsNavGraph.PolicyScreen.tag)
        // Null until the sheet is added and its first child fragment has a view with filled policy
        // text, so the wait can begin before anything is inflated.
        fun text() = sheet.takeIf { it.isAdded }?.childFragmentManager?.fragments?.firstOrNull()?.view?.findViewById<TextView>(R.id.text_policy_content)?.text?.toString()
        waitFor { text()?.startsWith("Personal data policy") == true }

        tap(sheet.childFragmentManager.fragments.first().requireView().requireViewById<android.view.View>(R.id.button_agree_policy))
        // Agreeing must end with the flag's consumer writing false.
        waitFor { !newPolicy.value }
        assertEquals("3", LocalBackend.db.getAsJsonObject("agreements").get("acceptedPolicyId").asString)
    }

    /**
     * Kept in the companion so every Deps made by a service lookup shares one flag with the test.
     */
    companion object {
        val newPolicy = Flag(true)
    }
}
