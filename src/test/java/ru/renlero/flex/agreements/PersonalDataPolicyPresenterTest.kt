package ru.renlero.flex.agreements

import app.agreement.AgreementsDelegate
import app.settings.Preference
import app.settings.UserSettingsProvider
import backend.LocalBackend
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import policy.RemotePersonalDataPolicyRepository
import ru.renlero.flex.agreements.data.AgreementsApi
import ru.renlero.flex.agreements.data.model.raw.PersonalDataPolicyRaw
import ru.renlero.flex.agreements.data.model.raw.PersonalDataPolicyResponse
import ru.renlero.flex.agreements.presentation.policy.PersonalDataPolicyPresenter
import ru.renlero.flex.agreements.presentation.policy.PersonalDataPolicyView
import ru.renlero.flex.navigation.core.router.Router
import ru.renlero.flex.navigation.core.router.route.RouteCommand
import java.lang.reflect.Proxy

/** Agreements job: the policy screen shows the stand-in's policy; agreeing accepts it there, clears the flag and closes. */
@RunWith(RobolectricTestRunner::class)
class PersonalDataPolicyPresenterTest {

    private class Flag(override var value: Boolean) : Preference<Boolean> {
        override val key = "new_policy"
        override val defaultValue = false
        override val isSet = true
        override fun delete() {}
        override fun asObservable(): Observable<Boolean> = Observable.just(value)
        override fun asConsumer() = Consumer<Boolean> { value = it }
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun policyIsShownAndAgreeingAcceptsItOnTheServer() {
        val newPolicy = Flag(true)
        val settings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserSettingsProvider::class.java)) { _, method, _ ->
            if (method.name == "isNewPolicyAvailable") newPolicy else null
        } as UserSettingsProvider
        val shown = mutableListOf<Any?>()
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PersonalDataPolicyView::class.java)) { _, method, args ->
            if (method.name == "showPolicyText") shown += args[0]
            null
        } as PersonalDataPolicyView
        val presenter = PersonalDataPolicyPresenter(AgreementsDelegate(RemotePersonalDataPolicyRepository(
            LocalBackend.api(AgreementsApi::class.java),
            settings,
            PersonalDataPolicyResponse.MapperToPersonalDataPolicy(PersonalDataPolicyRaw.MapperToPersonalDataPolicy()),
        )))
        val router = Router(emptySet())
        presenter.router = router

        presenter.attachView(view)
        waitFor { shown.isNotEmpty() }
        assertTrue((shown.single() as String).startsWith("Personal data policy"))

        presenter.onAgreeClick()
        waitFor { router.routeEvents.value != null }
        assertTrue(router.routeEvents.value!!.let { event -> var c: RouteCommand? = null; event.handleAndExecuteNonNull { c = it }; c } is RouteCommand.Finish)
        assertEquals(false, newPolicy.value)
    }
}
