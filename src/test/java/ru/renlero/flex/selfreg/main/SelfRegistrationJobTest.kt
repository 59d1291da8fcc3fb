package ru.renlero.flex.selfreg.main

import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.selfreg.web.SelfRegWebFragment
import androidx.fragment.app.Fragment
import org.robolectric.RuntimeEnvironment
import app.config.AppHooks
import activation.ActivationFragment
import app.config.SelfRegistrationResult
import app.form.FormEvent
import feature.waiting.UiModel
import feature.waiting.WaitingFragment
import feature.waiting.ViewState2 as WaitingState
import app.forms.InputItem
import app.forms.PersonalDataField
import app.forms.RadioButtons
import app.forms.firststep.FormState
import app.selfreg.forms.FormAction
import app.selfreg.forms.ViewState2
import app.startup3.SelfRegInitializer
import backend.StandInBackend
import java.net.ServerSocket
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.CookieJar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.renlero.flex.R
import ru.renlero.flex.base.data.model.host.Host
import ru.renlero.flex.base.data.provider.AppInfoProvider
import ru.renlero.flex.selfreg.feature.start.data.FindTicketRaw
import app.form.FormsFragment as PersonalDataStep
import app.forms.firststep.FormsFragment as CityStep
import app.selfreg.forms.FormsFragment as PassportStep

/**
 * A new courier goes through self-registration from its activity: the start screen creates a ticket,
 * then the city, personal data and passport steps are filled and the profile is sent to the stand-in;
 * the onboarding page then finishes training.
 */
@RunWith(RobolectricTestRunner::class)
class SelfRegistrationJobTest {

    @After
    fun tearDown() {
        AppHooks.configSource = null
        System.clearProperty(Host.HOST_URL_PROPERTY)
    }

    @Test
    fun newCourierFillsTheStepsAndTheProfileReachesTheBackend() {
        val port = ServerSocket(0).use { it.localPort }
        StandInBackend.main(arrayOf(port.toString(), "stubs/backend-data.json"))
        System.setProperty(Host.HOST_URL_PROPERTY, "http://127.0.0.1:$port/")
        val application = RuntimeEnvironment.getApplication()
        // No Custom Tabs browser on this device
        shadowOf(application).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val appInfo = object : AppInfoProvider by notUsed() { override val isReleaseBuild = false }
        SelfRegInitializer(application, { CookieJar.NO_COOKIES }, { "0" }, appInfo).init()
        val controller = Robolectric.buildActivity(SelfregActivity::class.java).setup()
        val activity = controller.get()
        fun screen(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)

        // Step one: no ticket yet, so one is created and the city step opens with the lists loaded.
        val cityStep = waitFor("city step") { (screen() as? CityStep)?.takeIf { it.formViewModel.formState.cities.isNotEmpty() } }
        val model = cityStep.formViewModel
        model.onEvent(FormState.SelectCity("Moscow"))
        val deliveryType = (model.formState.inputs.first { it.id == PersonalDataField.DELIVERY_TYPE } as RadioButtons).points[1].value
        model.onEvent(FormState.SelectCourierType(PersonalDataField.DELIVERY_TYPE, deliveryType, false))
        tapNext(cityStep)

        // Step two: an empty first name is refused by validate-profile and shown on its field.
        val personal = waitFor("personal data step") { screen() as? PersonalDataStep }
        waitFor("form") { personal.viewModel.state.value as? app.form.UiState.Ready }
        personal.viewModel.handleEvent(FormEvent.OnTextInputUpdate(PersonalDataField.LAST_NAME, "Ivanov", false))
        tapNext(personal)
        val refused = waitFor("first name error") {
            (personal.viewModel.state.value as? app.form.UiState.Ready)?.uiModel?.inputs
                ?.firstOrNull { it.id == PersonalDataField.FIRST_NAME && (it as InputItem).isError }
        }
        assertEquals("Fill in this field", (refused as InputItem).customErrorText)
        for ((field, value) in listOf(PersonalDataField.FIRST_NAME to "Ivan", PersonalDataField.PATRONYMIC to "Petrovich",
            PersonalDataField.EMAIL to "ivan@example.com")) {
            personal.viewModel.handleEvent(FormEvent.OnTextInputUpdate(field, value, false))
        }
        personal.viewModel.handleEvent(FormEvent.OnSelectData("1990-01-01"))
        val gender = ((personal.viewModel.state.value as app.form.UiState.Ready).uiModel.inputs
            .first { it.id == PersonalDataField.GENDER } as RadioButtons).points[0].value
        personal.viewModel.handleEvent(FormEvent.OnRadioButtonsUpdate(PersonalDataField.GENDER, gender, false))
        Thread.sleep(600) // the next button passes one click in 500 ms
        tapNext(personal)

        // Step three: passport data, then the profile goes to the ticket.
        val passport = waitFor("passport step") { (screen() as? PassportStep)?.takeIf { it.formViewModel.state.value is ViewState2.Content } }
        passport.formViewModel.onEvent(FormAction.OnSelectCitizenship("Russia"))
        passport.formViewModel.onEvent(FormAction.OnTextInputUpdate(PersonalDataField.PASSPORT_NUMBER, "4510123456", false))
        passport.formViewModel.onEvent(FormAction.OnSelectData("2015-05-05"))
        tapNext(passport)

        // Once saved, the flow goes on to the legal links screen.
        waitFor("legal links screen") { screen() as? app.legal.SettingsFragment }
        val saved = waitFor("profile saved") {
            runBlocking { AppHooks.configSource!!.selfRegApi.fetchStartInfo().first() }
                .takeIf { it.status == FindTicketRaw.TicketStatus.LEARNING }
        }
        assertEquals(1L, saved.ticketId)

        // The next start opens the onboarding page; its success link finishes training and opens activation.
        controller.pause().stop().destroy()
        val next = Robolectric.buildActivity(SelfregActivity::class.java).setup().get()
        val onboarding = waitFor("onboarding page") { next.supportFragmentManager.findFragmentById(R.id.fragment_container) as? SelfRegWebFragment }
        val webView = onboarding.requireView().findViewById<WebView>(R.id.webView)
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest by notUsed() {
            override fun getUrl() = Uri.parse("https://onboarding.example/courier-app/success")
        })
        waitFor("activation screen") { next.supportFragmentManager.findFragmentById(R.id.fragment_container) as? ActivationFragment }
        val trained = runBlocking { AppHooks.configSource!!.selfRegApi.fetchStartInfo().first() }
        assertEquals(FindTicketRaw.TicketStatus.BRIEFING, trained.status)
    }

    /**
     * A ticket past training waits for the security check: the waiting screen checks the courier in at the park and
     * shows the stand-in's approval; once checked in, the next start opens activation, which ends the flow registered.
     */
    @Test
    fun waitingScreenChecksInThenActivationFinishesTheFlow() {
        val port = ServerSocket(0).use { it.localPort }
        StandInBackend.main(arrayOf(port.toString(), "stubs/backend-data.json"))
        System.setProperty(Host.HOST_URL_PROPERTY, "http://127.0.0.1:$port/")
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val appInfo = object : AppInfoProvider by notUsed() { override val isReleaseBuild = false }
        SelfRegInitializer(application, { CookieJar.NO_COOKIES }, { "0" }, appInfo).init()
        // Each start of the flow is a new activity; the last one is closed first, as the flow's navigator serves one.
        val controllers = mutableListOf<org.robolectric.android.controller.ActivityController<SelfregActivity>>()
        fun start(): SelfregActivity = Robolectric.buildActivity(SelfregActivity::class.java).also { controllers += it }.setup().get()
        fun SelfregActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(R.id.fragment_container)
        fun SelfregActivity.close() { controllers.last().pause().stop().destroy() }
        val first = start()
        waitFor("city step") { first.screen() as? CityStep }
        first.close()
        runBlocking { AppHooks.configSource!!.selfRegApi.completeRegistration().first() }

        val waiting = start()
        val screen = waitFor("waiting screen") { waiting.screen() as? WaitingFragment }
        val approved = waitFor("approval") {
            (screen.viewModel.state.value as? WaitingState.ContentState)?.uiModel?.takeIf { it.checkingState == UiModel.CheckingState.SUCCESS }
        }
        assertEquals(R.string.fragment_waiting_success_title, approved.title)
        waiting.close()

        var result: SelfRegistrationResult? = null
        AppHooks.registrationCallback = { result = it }
        val last = start()
        waitFor("activation screen") { last.screen() as? ActivationFragment }
        waitFor("registered") { result }
        assertEquals(true, result!!.isRegistered)
    }

    /** Taps the step's next button (the button inside the progress button). */
    private fun tapNext(step: Fragment) {
        step.requireView().findViewById<android.view.View>(R.id.button_next_action)!!
            .findViewById<android.view.View>(R.id.button)!!.performClick()
    }

    private fun <T : Any> waitFor(what: String, get: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private inline fun <reified T : Any> notUsed(): T =
        java.lang.reflect.Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T
}
