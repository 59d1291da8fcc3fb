package ru.renlero.flex.selfreg.main

import android.net.Uri
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.selfreg.web.SelfRegWebFragment
import androidx.fragment.app.Fragment
import org.robolectric.RuntimeEnvironment
import app.config.AppHooks
import activation.ActivationFragment
import app.config.SelfRegistrationResult
import feature.waiting.UiModel
import feature.waiting.WaitingFragment
import feature.waiting.ViewState2 as WaitingState
import app.forms.InputItem
import app.forms.PersonalDataField
import app.forms.RadioButtons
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
        val cityInputs = cityStep.formViewModel.formState.inputs
        row(cityStep, cityInputs.indexOfFirst { it.id == PersonalDataField.CITY }).findViewById<View>(R.id.edit_text)!!.performClick()
        tap(activity, "Moscow")
        tap(activity, "By car")
        tapNext(cityStep)

        // Step two: an empty first name is refused by validate-profile and shown on its field.
        val personal = waitFor("personal data step") { screen() as? PersonalDataStep }
        fun personalInputs() = waitFor("form") { personal.viewModel.state.value as? app.form.UiState.Ready }.uiModel.inputs
        fun personalRow(field: PersonalDataField) = row(personal, personalInputs().indexOfFirst { it.id == field })
        personalRow(PersonalDataField.LAST_NAME).findViewById<EditText>(R.id.edit_text)!!.setText("Ivanov")
        tapNext(personal)
        waitFor("first name refused") { personalInputs().firstOrNull { it.id == PersonalDataField.FIRST_NAME && (it as InputItem).isError } }
        assertEquals("Fill in this field", personalRow(PersonalDataField.FIRST_NAME).findViewById<TextInputLayout>(R.id.input_layout)!!.error)
        for ((field, value) in listOf(PersonalDataField.FIRST_NAME to "Ivan", PersonalDataField.PATRONYMIC to "Petrovich",
            PersonalDataField.EMAIL to "ivan@example.com")) {
            personalRow(field).findViewById<EditText>(R.id.edit_text)!!.setText(value)
        }
        personalRow(PersonalDataField.BIRTHDATE).findViewById<View>(R.id.edit_text)!!.performClick()
        pickDate(activity, 1990, 0, 1)
        val gender = (personalInputs().first { it.id == PersonalDataField.GENDER } as RadioButtons).points[0].title
        tap(activity, gender.toString())
        Thread.sleep(600) // the next button passes one click in 500 ms
        tapNext(personal)

        // Step three: passport data, then the profile goes to the ticket.
        val passport = waitFor("passport step") { (screen() as? PassportStep)?.takeIf { it.formViewModel.state.value is ViewState2.Content } }
        fun passportRow(field: PersonalDataField) =
            row(passport, (passport.formViewModel.state.value as ViewState2.Content).uiModel.inputs.indexOfFirst { it.id == field })
        passportRow(PersonalDataField.CITIZENSHIP).findViewById<View>(R.id.edit_text)!!.performClick()
        tap(activity, "Russia")
        // The issue date's picker opens inside a sheet, whose result its step does not read; the date is handed on.
        passportRow(PersonalDataField.PASSPORT_NUMBER).findViewById<EditText>(R.id.edit_text)!!.setText("4510123456")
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

    /** The form row at [index] of a step's list, scrolled into view. */
    private fun row(step: Fragment, index: Int): View {
        val list = step.requireView().findViewById<RecyclerView>(R.id.fields_rv)!!
        list.scrollToPosition(index)
        return waitFor("row $index") { list.findViewHolderForAdapterPosition(index)?.itemView }
            .also { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) } // its click flow starts
    }

    /** Taps the clickable view that holds [text], on the screen or in a sheet or dialog over it. */
    private fun tap(activity: FragmentActivity, text: String) {
        fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text && v.isShown -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        val view = waitFor("'$text' on screen") {
            activity.supportFragmentManager.all().asReversed().mapNotNull { it.view }.firstNotNullOfOrNull(::find)
        }
        generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Picks a day in the date picker dialog that [activity] shows and confirms it. */
    private fun pickDate(activity: FragmentActivity, year: Int, month: Int, day: Int) {
        fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
        val dialog = waitFor("date picker") {
            activity.supportFragmentManager.all().filterIsInstance<dialog.DatePickerFragment>().lastOrNull()?.dialog as? DatePickerDialog
        }
        dialog.updateDate(year, month, day)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the step's next button (the button inside the progress button). */
    private fun tapNext(step: Fragment) {
        step.requireView().findViewById<android.view.View>(R.id.button_next_action)!!
            .findViewById<android.view.View>(R.id.button)!!.performClick()
    }

    private fun <T : Any> waitFor(what: String, get: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) // frames lay out lists as time passes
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
