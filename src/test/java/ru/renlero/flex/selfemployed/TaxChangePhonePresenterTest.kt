/*
 * Drives TaxChangePhonePresenter against a real SelfEmployedInteractorImpl whose repository calls
 * the LocalBackend's SelfEmployedApi, with the view and the settings replaced by reflective
 * proxies. The view proxy records each method name it receives, so the exact call order can be
 * asserted. The interactor is then queried directly to read the bind status and phone that the
 * backend stored, to unbind, and to read the unread counter.
 */
package ru.renlero.flex.selfemployed

import app.selfemployed.api.SelfEmployedBindingRepository
import app.settings.Preference
import app.settings.UserSettingsProvider
import backend.LocalBackend
import bind.SelfEmployedInteractorImpl
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.renlero.flex.selfemployed.data.SelfEmployedApi
import ru.renlero.flex.selfemployed.data.model.raw.BindStatusResponseRaw
import ru.renlero.flex.selfemployed.data.model.raw.NotificationsCounterResponseRaw
import ru.renlero.flex.selfemployed.domain.model.BindStatus
import ru.renlero.flex.selfemployed.presentation.tax.changephone.TaxChangePhonePresenter
import ru.renlero.flex.selfemployed.presentation.tax.changephone.TaxChangePhoneView
import java.lang.reflect.Proxy

/** Self-employed job: binding by phone goes to the stand-in, whose bind status then shows it; unbinding is held too. */
@RunWith(RobolectricTestRunner::class)
class TaxChangePhonePresenterTest {

    /**
     * A Preference stub for the bound flag. asObservable emits the current value once, and
     * asConsumer overwrites it.
     */
    private class Flag(override var value: Boolean) : Preference<Boolean> {
        override val key = "is_user_bound"
        override val defaultValue = false
        override val isSet = true
        override fun delete() {}
        override fun asObservable(): Observable<Boolean> = Observable.just(value)
        override fun asConsumer() = Consumer<Boolean> { value = it }
    }

    @Test
    fun bindingByPhoneIsHeldByTheServer() {
        val bound = Flag(true)
        // Only isUserBound answers with the flag; every other settings method returns null.
        val settings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserSettingsProvider::class.java)) { _, method, _ ->
            if (method.name == "isUserBound") bound else null
        } as UserSettingsProvider
        val selfEmployed = SelfEmployedInteractorImpl(SelfEmployedBindingRepository(
            LocalBackend.api(SelfEmployedApi::class.java),
            settings,
            BindStatusResponseRaw.MapperToBindStatusResponse(),
            NotificationsCounterResponseRaw.MapperToNotificationCountResponseRaw(),
        ))
        val calls = mutableListOf<String>()
        // Each view call appends its method name to calls and returns null.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TaxChangePhoneView::class.java)) { _, method, _ ->
            calls += method.name
            null
        } as TaxChangePhoneView
        val presenter = TaxChangePhonePresenter(selfEmployed)
        presenter.attachView(view)
        ShadowLooper.idleMainLooper() // the attach replay runs before the user acts

        presenter.changePhone("+79990001122")
        val deadline = System.currentTimeMillis() + 5000
        // Waits up to 5000 ms for onSuccess, draining the main looper every 20 ms so that results
        // posted to the main thread reach the view proxy.
        while ("onSuccess" !in calls && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals(listOf("showProgress", "hideProgress", "onSuccess"), calls)

        val status = selfEmployed.bindStatus().blockingGet()
        assertEquals(BindStatus.BIND_BY_PHONE_IN_PROGRESS, status.bindStatus)
        assertEquals("+79990001122", status.phone)
        // isBound reports false while the status is BIND_BY_PHONE_IN_PROGRESS, even though the
        // Flag was created as true.
        assertEquals(false, selfEmployed.isBound())

        // blockingAwait and blockingGet wait on the test thread, so each following assertion sees
        // the backend's state after the call before it.
        selfEmployed.unbind().blockingAwait()
        assertEquals(BindStatus.UNBOUND, selfEmployed.bindStatus().blockingGet().bindStatus)
        // Read after unbinding, the notifications counter is expected to hold one unread item.
        assertEquals(1, selfEmployed.requestNotificationsCounter().blockingGet().unread)
    }
}
