package app.agreement

import app.settings.Preference
import app.settings.UserSettingsProvider
import backend.LocalBackend
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import policy.RemotePersonalDataPolicyRepository
import ru.renlero.flex.agreements.data.AgreementsApi
import ru.renlero.flex.agreements.data.model.raw.PersonalDataPolicyRaw
import ru.renlero.flex.agreements.data.model.raw.PersonalDataPolicyResponse
import java.lang.reflect.Proxy

/** Agreements job: the policy is shown from the stand-in and accepting it clears the app's new-policy flag. */
@RunWith(RobolectricTestRunner::class)
class AgreementsDelegateTest {

    private class Flag(override var value: Boolean) : Preference<Boolean> {
        override val key = "new_policy"
        override val defaultValue = false
        override val isSet = true
        override fun delete() {}
        override fun asObservable(): Observable<Boolean> = Observable.just(value)
        override fun asConsumer() = Consumer<Boolean> { value = it }
    }

    @Test
    fun policyIsShownAndAcceptedOnTheServer() {
        val newPolicy = Flag(true)
        val settings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserSettingsProvider::class.java)) { _, method, _ ->
            if (method.name == "isNewPolicyAvailable") newPolicy else null
        } as UserSettingsProvider
        val interactor: AgreementsInteractor = AgreementsDelegate(RemotePersonalDataPolicyRepository(
            LocalBackend.api(AgreementsApi::class.java),
            settings,
            PersonalDataPolicyResponse.MapperToPersonalDataPolicy(PersonalDataPolicyRaw.MapperToPersonalDataPolicy()),
        ))

        val policy = interactor.observeAgreements().blockingGet()
        assertEquals(3L, policy.id)

        assertNotNull(interactor.loadAgreement(99L).blockingGet())
        assertEquals(true, newPolicy.value)

        interactor.loadAgreement(policy.id).blockingAwait()
        assertEquals(false, newPolicy.value)
    }
}
