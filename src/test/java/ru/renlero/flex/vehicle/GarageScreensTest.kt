package ru.renlero.flex.vehicle

import android.content.Context
import android.widget.EditText
import android.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.di.factories.GsonFactory
import app.di.factories.RetrofitBuilderFactory
import app.factory.ResourceStrings
import app.injection.ServiceMap
import app.scheduling.SchedulersComponent
import app.settings.Preference
import app.settings.UserSettingsProvider
import backend.LocalBackend
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import reporting.UnknownErrorSender
import ru.renlero.flex.R
import ru.renlero.flex.base.domain.model.user.CarInfo
import ru.renlero.flex.base.presentation.base.BaseMvpActivity
import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.base.presentation.view.SnackbarState
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.navigation.core.router.Router
import ru.renlero.flex.vehicle.data.api.GarageApi
import ru.renlero.flex.vehicle.data.api.model.GarageRaw
import ru.renlero.flex.vehicle.injection.VehicleComponent
import ru.renlero.flex.vehicle.navigation.VehicleNavGraph
import ru.renlero.flex.vehicle.presentation.brand.CarBrandFragment
import ru.renlero.flex.vehicle.presentation.info.CarInfoFragment
import start.tap

/**
 * Garage job as the screens join it: the car list sheet shows the stand-in's garage, the car screen refuses
 * a number its mask rejects, takes a brand from the brand sheet, and the saved car is held by the server.
 */
@RunWith(RobolectricTestRunner::class)
class GarageScreensTest {

    interface HostView : BaseContractView
    class HostPresenter : BasePresenter<HostView>()

    class Host : BaseMvpActivity<HostView, HostPresenter>(), HostView, ServiceMap {
        /**
         * The presenter gets its router here, as it is built, so it has one before the activity
         * binds the view to it.
         */
        override var presenterProvider: Provider<HostPresenter> = Provider { HostPresenter().apply { router = Router(emptySet()) } }
        override val layoutResId = android.R.layout.simple_list_item_1
        override val childFragmentContainerId: Int get() = android.R.id.content
        override fun initViews() {
            navigator = Navigator()
        }
        override fun showState(state: SnackbarState) {}
        override fun onPageStateAction() {}
        /**
         * Each call builds a new Deps over this activity, keyed by the dependencies interface.
         */
        override fun getServices(): Map<Class<*>, Any> = mapOf(VehicleComponent.Dependencies::class.java to Deps(this))
    }

    class Deps(private val context: Context) : VehicleComponent.Dependencies {
        override fun appContext(): Context = context.applicationContext
        override fun router() = Router(emptySet())
        override fun getUnknownErrorSender() = object : UnknownErrorSender {
            override fun sendToDevelopers(throwable: Throwable, errorId: String) {}
        }
        override fun gson() = GsonFactory.InstanceHolder.INSTANCE.get()
        /**
         * The base URL comes through a Provider, so LocalBackend.url() is read only when the
         * Retrofit builder asks for it.
         */
        override fun retrofit() = RetrofitBuilderFactory(GsonFactory.InstanceHolder.INSTANCE, Provider { LocalBackend.url() }).get().build()
        /**
         * Whatever method is called on the proxy, the handler ignores its arguments and returns a
         * new Preference<CarInfo> starting at CarInfo.EMPTY. A value set through one returned
         * preference is therefore not seen by the next call's preference.
         */
        override fun userPreferencesRepository() = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserSettingsProvider::class.java)) { _, _, _ ->
            object : Preference<CarInfo> {
                override var value = CarInfo.EMPTY
                override val key = "car_info"
                override val defaultValue = CarInfo.EMPTY
                override val isSet = false
                override fun delete() {}
                override fun asObservable(): Observable<CarInfo> = Observable.just(value)
                override fun asConsumer() = Consumer<CarInfo> { value = it }
            }
        } as UserSettingsProvider
        override fun resourceProvider() = ResourceStrings(context)
        /**
         * Trampoline runs both io and main work at once on the calling thread, so network results
         * reach the screens during the test's own looper idling.
         */
        override fun schedulersFactory() = object : SchedulersComponent {
            override fun getIoScheduler() = Schedulers.trampoline()
            override fun getMainScheduler() = Schedulers.trampoline()
        }
    }

    /**
     * Polls for up to 5000 ms, idling the main looper and sleeping 20 ms each round. If done()
     * turns true on the third round, the loop ends after about 60 ms. The final assertTrue calls
     * done() again, so a condition still false at the deadline fails the test.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    /**
     * Returns null while the fragment is detached, which lets the ?. chains in waitFor stay null
     * until the screens are attached.
     */
    private fun Fragment.child(): Fragment? = if (isAdded) childFragmentManager.fragments.firstOrNull() else null

    @Test
    fun carIsAddedWithABrandFromTheListAndKeptByTheServer() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val sheet = VehicleNavGraph.CarSelectionScreen.fragment
        sheet.show(host.supportFragmentManager, VehicleNavGraph.CarSelectionScreen.tag)
        waitFor { sheet.child()?.view?.findViewById<RecyclerView>(R.id.recycler_selections)?.adapter?.itemCount == 1 }

        val info = VehicleNavGraph.CarInfoScreen.fragment as CarInfoFragment
        // commitNow attaches the fragment synchronously, so requireView works once the looper has
        // been idled.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, info).commitNow()
        ShadowLooper.idleMainLooper()
        val number = info.requireView().requireViewById<EditText>(R.id.edit_number)
        val save = info.requireView().requireViewById<android.view.View>(R.id.button_add)
        number.setText("Q1")
        assertEquals("", number.text.toString())
        number.setText("В456ЕК199")
        // The mask both rejects "Q1" and inserts spaces into an accepted number.
        assertEquals("В 456 ЕК 199", number.text.toString())
        ShadowLooper.idleMainLooper()
        // A valid number alone keeps Save disabled, and only picking a brand enables it.
        assertFalse(save.isEnabled)

        tap(info.requireView().requireViewById<EditText>(R.id.edit_brand))
        // The brand sheet is the car screen's child, and CarBrandFragment is that sheet's own
        // first child.
        waitFor { info.child()?.child() is CarBrandFragment }
        val brands = info.child()!!.child()!!.requireView()
        brands.requireViewById<SearchView>(R.id.search_brand).setQuery("Ki", false)
        val list = brands.requireViewById<RecyclerView>(R.id.recycler_brands)
        // The query "Ki" narrows the brand list to a single row, Kia.
        waitFor { list.adapter?.itemCount == 1 }
        tap(list.getChildAt(0).requireViewById<android.view.View>(R.id.layout_root))
        waitFor { info.requireView().requireViewById<EditText>(R.id.edit_brand).text.toString() == "Kia" }
        assertTrue(save.isEnabled)

        tap(save)
        // The car screen hands its result to the list screen through the activity.
        waitFor { sheet.child()?.view?.findViewById<RecyclerView>(R.id.recycler_selections)?.adapter?.itemCount == 2 }
        val held = LocalBackend.api(GarageApi::class.java).getGarage().blockingGet().vehicles!!
        assertEquals("Kia" to "В 456 ЕК 199", held.first().let { it.brand to it.number })
        LocalBackend.api(GarageApi::class.java).updateGarage(GarageRaw(held.drop(1))).blockingAwait()
    }
}
