/*
 * Runs self-registration end to end under Robolectric. Each test signs a phone in through
 * StartedApp, reaches SelfregActivity and drives its fragments by tapping shown text or form rows,
 * while reading and editing the LocalBackend's selfRegistration JSON (tickets, steps, couriers) to
 * seed states, check what was saved or force failures. The helpers chain in order: stepOne returns
 * the personal data step, and stepTwo returns the passport step. Each wait goes through waitFor,
 * which advances the main looper in 20 ms slices for up to 15 s. Tests that break backend data
 * restore it in finally blocks.
 */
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
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.google.android.material.textfield.TextInputLayout
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.selfreg.web.SelfRegWebFragment
import androidx.fragment.app.Fragment
import activation.ActivationFragment
import feature.waiting.UiModel
import feature.waiting.WaitingFragment
import feature.waiting.ViewState as WaitingState
import app.forms.InputItem
import app.forms.PersonalDataField
import app.forms.RadioButtons
import app.selfreg.forms.ViewState
import backend.LocalBackend
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.R
import start.StartedApp
import start.tap
import app.form.FormsFragment as PersonalDataStep
import app.forms.firststep.FormsFragment as CityStep
import app.selfreg.forms.FormsFragment as PassportStep

/**
 * A phone with no courier behind it signs in from the app's start (`StartedApp.signIn(phone, home = false)`), is sent
 * from the welcome screen through sign-in to self-registration, and goes through its steps against the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class, qualifiers = "w411dp-h891dp-xxhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class SelfRegistrationJobTest {

    /**
     * The rule supplies the started app; signIn and next (the next started activity) come from it.
     */
    @get:Rule val start = StartedApp()

    @Test
    fun newPhoneSignsInFromTheWelcomeScreenAndGetsATicket() {
        val activity = selfreg("9990002201")
        waitFor("city step") { activity.screen() as? CityStep }
        // ticketOf returns null when no ticket matches, so the !! fails the test if sign-in
        // created none.
        val ticket = ticketOf("9990002201")!!
        assertEquals("Заявка создана", ticket.getAsJsonObject("status")["status"].asString)
    }

    @Test
    fun stepOneCityAndDeliveryTypeOpenPersonalData() {
        val activity = selfreg("9990002202")
        // stepOne has already waited for the personal data step to fill the container; isResumed
        // checks that it reached the resumed state.
        assertEquals(true, stepOne(activity).isResumed)
    }

    /** Cities that the step publishes while the city sheet is open are listed in the sheet. */
    @Test
    fun stepOneCitySheetListsCitiesPublishedWhileItIsOpen() {
        val activity = selfreg("9990002212")
        // Waits until the form state lists cities before the CITY row is tapped.
        val cityStep = waitFor("city step") { (activity.screen() as? CityStep)?.takeIf { it.formViewModel.formState.cities.isNotEmpty() } }
        // The CITY input's index in the form inputs is used as its adapter position in the step's
        // list, and tapping its edit text opens the city sheet.
        tap(row(cityStep, cityStep.formViewModel.formState.inputs.indexOfFirst { it.id == PersonalDataField.CITY }).findViewById<View>(R.id.edit_text)!!)
        // Collects fragments at every depth, so a sheet held as a child fragment is found too.
        fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
        // Waits for CitySelectionFragment's root view, a RecyclerView, to have at least one
        // laid-out row.
        waitFor("the city list") { activity.supportFragmentManager.all().filterIsInstance<cityselection.CitySelectionFragment>()
            .firstOrNull()?.view?.let { it as RecyclerView }?.takeIf { it.childCount > 0 } }
        val form = cityStep.formViewModel.formState
        // While the sheet is open, publishes a new Success state whose cities add a copy of the
        // first city renamed Tver with its own uuid; the tap below times out unless the open sheet
        // shows Tver.
        cityStep.formViewModel.stateFlow.value = app.forms.firststep.UiState.Success(form.copy(cities = form.cities + form.cities.first().copy(name = "Tver", uuid = "city-tver")))
        tap(activity, "Tver")
    }

    @Test
    fun stepOneListsThatFailShowTheErrorPageWhoseRetryLoadsThem() {
        val types = LocalBackend.db.getAsJsonObject("selfRegistration").getAsJsonArray("deliveryTypes")
        types.add(com.google.gson.JsonPrimitive("unreadable")) // the delivery types answer can't be read
        // The finally removes the appended entry even when a wait fails. Removal happens before
        // the retry tap, so the retry loads readable data and later tests see the original array.
        val cityStep = try {
            val activity = selfreg("9990002210")
            val cityStep = waitFor("city step") { activity.screen() as? CityStep }
            waitFor("the error page") { cityStep.requireView().findViewById<View>(R.id.empty_state_view)?.takeIf { it.isShown } }
            cityStep
        } finally {
            types.remove(types.size() - 1)
        }
        // The retry button is nested three deep: empty_state_view, then its buttonPb, then the
        // inner button.
        tap(cityStep.requireView().findViewById<View>(R.id.empty_state_view)!!.findViewById<View>(R.id.buttonPb)!!.findViewById<View>(R.id.button)!!)
        waitFor("the cities") { cityStep.formViewModel.formState.cities.takeIf { it.isNotEmpty() } }
    }

    @Test
    fun stepTwoRefusedValueIsShownOnItsField() {
        val activity = selfreg("9990002203")
        val step = stepOne(activity)
        // Only the last name is filled, so pressing next leaves the first name empty.
        personalRow(step, PersonalDataField.LAST_NAME).findViewById<EditText>(R.id.edit_text)!!.setText("Ivanov")
        tapNext(step)
        // Waits until the ready form marks FIRST_NAME as an InputItem with isError set.
        waitFor("first name refused") { personalInputs(step).firstOrNull { it.id == PersonalDataField.FIRST_NAME && (it as InputItem).isError } }
        assertEquals("Fill in this field", personalRow(step, PersonalDataField.FIRST_NAME).findViewById<TextInputLayout>(R.id.input_layout)!!.error)
        // stepTwo then fills every field, so the refused step can still go on to the passport
        // step.
        stepTwo(activity, step)
    }

    @Test
    fun stepThreePassportDataReachesTheTicket() {
        val activity = selfreg("9990002204")
        val passport = stepTwo(activity, stepOne(activity))
        tap(passportRow(passport, PersonalDataField.CITIZENSHIP).findViewById<View>(R.id.edit_text)!!)
        // The citizenship is picked by its text in the open list.
        tap(activity, "Россия")
        val number = passportRow(passport, PersonalDataField.PASSPORT_NUMBER).findViewById<EditText>(R.id.edit_text)!!
        number.setText("4510123456")
        assertEquals("4510 123456", number.text.toString()) // the passport mask: 4 digits, a space, 6 digits
        tap(passportRow(passport, PersonalDataField.DATE_OF_ISSUE).findViewById<View>(R.id.edit_text)!!)
        // The month is zero-based, as in DatePickerDialog.updateDate: 2015, 4, 5 is 5 May 2015,
        // which reaches the ticket as 2015-05-05T00:00:00Z.
        pickDate(activity, 2015, 4, 5)
        tapNext(passport)
        waitFor("legal links screen") { activity.screen() as? app.legal.SettingsFragment }
        // Waits until the backend's ticket gains a profile object.
        val profile = waitFor("profile saved") { ticketOf("9990002204")!!.getAsJsonObject("profile") }
        assertEquals("Ivan", profile["firstName"].asString)
        assertEquals("city-msk", profile.getAsJsonObject("desiredPlaceOfWork")["cityUUID"].asString)
        assertEquals("2015-05-05T00:00:00Z", profile.getAsJsonObject("passport")["issueDate"].asString)
        // The masked 4510 123456 is stored split into serial 4510 and number 123456.
        assertEquals("4510", profile.getAsJsonObject("passport")["serial"].asString)
        assertEquals("123456", profile.getAsJsonObject("passport")["number"].asString)
        assertEquals("Welcome обучение", ticketOf("9990002204")!!.getAsJsonObject("status")["status"].asString)
    }

    /** A foreign citizenship's longer passport form: the Latin names and the issuing authority reach the ticket. */
    @Test
    fun stepThreeForeignPassportKeepsTheLatinLastNameAndTheIssuer() {
        val activity = selfreg("9990002208")
        val passport = stepTwo(activity, stepOne(activity))
        tap(passportRow(passport, PersonalDataField.CITIZENSHIP).findViewById<View>(R.id.edit_text)!!)
        // After Kazakhstan is chosen, the LAST_NAME_EN, FIRST_NAME_EN and ISSUED_BY rows are
        // looked up by field and typed into.
        tap(activity, "Kazakhstan")
        for ((field, value) in listOf(PersonalDataField.LAST_NAME_EN to "Ivanov", PersonalDataField.FIRST_NAME_EN to "Ivan",
            PersonalDataField.ISSUED_BY to "Migration Service")) {
            passportRow(passport, field).findViewById<EditText>(R.id.edit_text)!!.setText(value)
        }
        tapNext(passport)
        val profile = waitFor("profile saved") { ticketOf("9990002208")!!.getAsJsonObject("profile") }
        assertEquals("Ivanov", profile["lastNameEn"].asString)
        assertEquals("Ivan", profile["firstNameEn"].asString)
        assertEquals("Migration Service", profile.getAsJsonObject("passport")["issuedBy"].asString)
    }

    /** A digit typed after a Latin name is dropped by the field's filter; the name typed before it stays. */
    @Test
    fun stepThreeLatinNameKeepsItsTextWhenATypedDigitIsDropped() {
        val activity = selfreg("9990002210")
        val passport = stepTwo(activity, stepOne(activity))
        tap(passportRow(passport, PersonalDataField.CITIZENSHIP).findViewById<View>(R.id.edit_text)!!)
        tap(activity, "Kazakhstan")
        val lastName = passportRow(passport, PersonalDataField.LAST_NAME_EN).findViewById<EditText>(R.id.edit_text)!!
        // setText puts in Ivan, and the append of ov1 then passes through the field's filter as
        // inserted text. The assertion expects only the digit dropped, leaving Ivanov.
        lastName.setText("Ivan")
        lastName.text.append("ov1")
        assertEquals("Ivanov", lastName.text.toString())
        passportRow(passport, PersonalDataField.FIRST_NAME_EN).findViewById<EditText>(R.id.edit_text)!!.setText("Ivan")
        passportRow(passport, PersonalDataField.ISSUED_BY).findViewById<EditText>(R.id.edit_text)!!.setText("Migration Service")
        tapNext(passport)
        val profile = waitFor("profile saved") { ticketOf("9990002210")!!.getAsJsonObject("profile") }
        assertEquals("Ivanov", profile["lastNameEn"].asString)
    }

    @Test
    fun waitingChecksInAtTheParkAndShowsTheSecurityCheck() {
        // ticketAt returns the stored ticket, so adding approval PENDING here changes the data
        // that the waiting screen loads.
        ticketAt("9990002205", "trainingFinished").addProperty("approval", "PENDING")
        val activity = selfreg("9990002205")
        val waiting = waitFor("waiting screen") { activity.screen() as? WaitingFragment }
        // Gives the checking state only while the view model holds ContentState; any other state
        // yields null, so waitFor keeps polling.
        fun checking() = (waiting.viewModel.state.value as? WaitingState.ContentState)?.uiModel?.checkingState
        waitFor("security check pending") { checking()?.takeIf { it == UiModel.CheckingState.PENDING } }
        assertEquals("Активация", ticketOf("9990002205")!!.getAsJsonObject("status")["status"].asString)
        // ticketOf returns the same JsonObject held in the tickets array, so setting approval here
        // changes what the next request reads.
        ticketOf("9990002205")!!.addProperty("approval", "APPROVED")
        // Tapping the empty state's button makes the screen load again, and the wait then expects
        // SUCCESS.
        tap(waiting.requireView().findViewById<View>(R.id.empty_state_view)!!.findViewById<View>(R.id.buttonPb)!!.findViewById<View>(R.id.button)!!)
        waitFor("security check approved") { checking()?.takeIf { it == UiModel.CheckingState.SUCCESS } }
        // The support link: the screen's contact button opens the legal links screen with the support button.
        tap(waiting.requireView().findViewById<View>(R.id.view_button_settings)!!.findViewById<View>(R.id.image_button_action)!!)
        waitFor("legal links screen") { activity.screen() as? app.legal.SettingsFragment }
    }

    @Test
    fun onboardingFinishesTrainingThenActivationOnceTheTicketIsChecked() {
        // A ticket seeded at profileSaved opens the flow at the onboarding web page.
        ticketAt("9990002206", "profileSaved")
        val activity = selfreg("9990002206")
        finishOnboarding(activity)
        waitFor("activation screen") { activity.screen() as? ActivationFragment }
        assertEquals("Инструктаж", ticketOf("9990002206")!!.getAsJsonObject("status")["status"].asString)
        // Check-in marks the ticket checkedInPark and lists the courier; after that the activity
        // finishes and the MainActivity from sign-in shows JalvaRexFragment.
        checkIn("9990002206")
        waitFor("flow finished") { activity.isFinishing.takeIf { it } }
        // main is the MainActivity that selfreg kept from the sign-in.
        waitFor("home") { main!!.supportFragmentManager.fragments.firstOrNull { it is app.jalvarex.JalvaRexFragment } }
    }

    @Test
    fun aTicketCheckedInBeforeTrainingEndsGoesOnToActivation() {
        ticketAt("9990002209", "profileSaved")
        val activity = selfreg("9990002209")
        waitFor("onboarding page") { activity.screen() as? SelfRegWebFragment }
        // Here the check-in happens while the onboarding page is still shown, before its success
        // link is followed.
        checkIn("9990002209")
        finishOnboarding(activity)
        waitFor("flow finished") { activity.isFinishing.takeIf { it } }
        assertEquals("Активация", ticketOf("9990002209")!!.getAsJsonObject("status")["status"].asString)
    }

    /** The onboarding page that [activity] shows follows its success link, which finishes training. */
    private fun finishOnboarding(activity: SelfregActivity) {
        val onboarding = waitFor("onboarding page") { activity.screen() as? SelfRegWebFragment }
        val webView = onboarding.requireView().findViewById<WebView>(R.id.webView)
        // Calls the WebViewClient directly with a request that answers only getUrl. notUsed makes
        // every other WebResourceRequest method throw, so the client's use of any other member
        // fails the test.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest by notUsed() {
            override fun getUrl() = Uri.parse("https://onboarding.example/courier-app/success")
        })
    }

    /** The stand-in's data marks the ticket of [phone] checked in at the park and adds its courier. */
    private fun checkIn(phone: String) = LocalBackend.db.getAsJsonObject("selfRegistration").run {
        // deepCopy keeps the ticket's status apart from the steps template, so a later edit to one
        // leaves the other unchanged.
        ticketOf(phone)!!.add("status", getAsJsonObject("steps")["checkedInPark"].deepCopy())
        // The courier is stored with the +7 prefix, the same phone format that ticketAt writes.
        getAsJsonArray("couriers").add("+7$phone")
    }

    @Test
    fun legalLinksOpenTheDocumentsAndSupport() {
        ticketAt("9990002207", "trainingFinished")
        val activity = selfreg("9990002207")
        val waiting = waitFor("waiting screen") { activity.screen() as? WaitingFragment }
        tap(waiting.requireView().findViewById<View>(R.id.view_button_settings)!!.findViewById<View>(R.id.image_button_action)!!)
        val legal = waitFor("legal links screen") { (activity.screen() as? app.legal.SettingsFragment)?.takeIf { it.view != null } }
        val licence = legal.requireView().findViewById<View>(R.id.licence_agreement_cell)!!
        val personData = legal.requireView().findViewById<View>(R.id.person_data_agreement_cell)!!
        assertEquals("Licence agreement", licence.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals("Personal data agreement", personData.findViewById<TextView>(R.id.title)!!.text.toString())
        // Waits for a bottom above zero, because a view not yet laid out reports 0 and the order
        // check would pass trivially.
        val licenceBottom = waitFor("legal links laid out") { licence.bottom.takeIf { it > 0 } }
        assertEquals(true, personData.top >= licenceBottom) // one under the other, not piled up at the top
        tap(legal.requireView().findViewById<View>(R.id.licence_agreement_cell)!!)
        // start.next() hands back the next started activity, whose extra_url string extra carries
        // the document address.
        assertEquals("https://docs.vendor.example/legal/partners/delivery-rfbs/courier-rfbs/", start.next().intent.getStringExtra("extra_url"))
        tap(legal.requireView().findViewById<View>(R.id.support_btn)!!)
        assertEquals("https://t.me/sample_courier_bot", start.next().intent.getStringExtra("extra_url"))
    }

    @Test
    fun aTurnedPhoneKeepsTheScreenOnShow() {
        ticketAt("9990002211", "trainingFinished")
        val activity = selfreg("9990002211")
        val waiting = waitFor("waiting screen") { activity.screen() as? WaitingFragment }
        tap(waiting.requireView().findViewById<View>(R.id.view_button_settings)!!.findViewById<View>(R.id.image_button_action)!!)
        waitFor("legal links screen") { activity.screen() as? app.legal.SettingsFragment }
        // turn recreates the activity, and the new instance must still show the legal links
        // fragment.
        val turned = turn(activity)
        assertEquals(true, turned.screen() is app.legal.SettingsFragment)
    }

    /** A profile save that fails shows the error sheet; a turned phone shows it again, and its button goes back. */
    @Test
    fun aTurnedPhoneKeepsTheSaveErrorSheet() {
        val activity = selfreg("9990002212")
        val passport = stepTwo(activity, stepOne(activity))
        tap(passportRow(passport, PersonalDataField.CITIZENSHIP).findViewById<View>(R.id.edit_text)!!)
        tap(activity, "Россия")
        passportRow(passport, PersonalDataField.PASSPORT_NUMBER).findViewById<EditText>(R.id.edit_text)!!.setText("4510123456")
        tap(passportRow(passport, PersonalDataField.DATE_OF_ISSUE).findViewById<View>(R.id.edit_text)!!)
        pickDate(activity, 2015, 4, 5)
        // steps is the backend's template of ticket statuses. remove returns the removed element,
        // which the finally puts back even when the wait fails.
        val steps = LocalBackend.db.getAsJsonObject("selfRegistration").getAsJsonObject("steps")
        val saved = steps.remove("profileSaved") // the stand-in then fails the profile save
        try {
            tapNext(passport)
            // The error sheet is found by its ERROR_DIALOG tag both before and after recreation.
            waitFor("error sheet") { activity.supportFragmentManager.findFragmentByTag("ERROR_DIALOG")?.view }
        } finally {
            steps.add("profileSaved", saved)
        }
        val turned = turn(activity)
        // The recreated activity restores the sheet, whose second child is expected to be the
        // message TextView.
        val sheet = waitFor("error sheet again") { turned.supportFragmentManager.findFragmentByTag("ERROR_DIALOG")?.view as? ViewGroup }
        assertEquals("Wrong error", (sheet.getChildAt(1) as TextView).text.toString())
        // The sheet's button, found by its text, goes back to the personal data step.
        tap(turned, "Wrong button")
        waitFor("personal data step") { turned.screen() as? PersonalDataStep }
    }

    /** Recreates [activity], as when the phone turns, and hands back the activity made in its place. */
    private fun turn(activity: SelfregActivity): SelfregActivity {
        // recreate builds a new instance, so the old reference cannot be used afterwards.
        activity.recreate()
        // singleOrNull gives null while zero or several other instances are resumed, so waitFor
        // polls until exactly one new SelfregActivity is resumed.
        return waitFor("turned") { ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<SelfregActivity>().singleOrNull { it !== activity } }
    }

    /** The main activity of the last sign-in. */
    private var main: ru.renlero.flex.main.presentation.MainActivity? = null

    /** Signs the new [phone] in from the app's start, through the welcome screen; hands back self-registration's activity. */
    private fun selfreg(phone: String): SelfregActivity {
        // signIn with home = false returns the MainActivity, which is kept in main; the next
        // started activity must be SelfregActivity, otherwise the cast throws.
        main = start.signIn(phone, home = false)
        return start.next() as SelfregActivity
    }

    /**
     * The current step is whichever fragment sits in fragment_container.
     */
    private fun SelfregActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(R.id.fragment_container)

    /** The ticket that the stand-in holds for [phone]. */
    private fun ticketOf(phone: String) = LocalBackend.db.getAsJsonObject("selfRegistration").getAsJsonArray("tickets")
        .map { it.asJsonObject }.lastOrNull { it["phone"]?.asString?.endsWith(phone) == true }

    /** A ticket that the stand-in holds for [phone], at [step] of its data's `steps`. */
    private fun ticketAt(phone: String, step: String) = LocalBackend.db.getAsJsonObject("selfRegistration").run {
        // The new ticket's id is one more than the current count, so 3 tickets give id 4. The
        // status is a deep copy of the named step, which leaves the template untouched.
        val tickets = getAsJsonArray("tickets")
        val status = getAsJsonObject("steps")[step].deepCopy()
        // apply fills the object, also appends it to tickets, and the expression returns the
        // stored object, so callers can edit it in place.
        com.google.gson.JsonObject().apply {
            addProperty("id", tickets.size() + 1L)
            addProperty("phone", "+7$phone")
            addProperty("isNoLead", false)
            add("status", status)
        }.also { tickets.add(it) }
    }

    /** Step one: the city and the delivery type picked in their sheet and rows; hands back the personal data step. */
    private fun stepOne(activity: SelfregActivity): PersonalDataStep {
        val cityStep = waitFor("city step") { (activity.screen() as? CityStep)?.takeIf { it.formViewModel.formState.cities.isNotEmpty() } }
        tap(row(cityStep, cityStep.formViewModel.formState.inputs.indexOfFirst { it.id == PersonalDataField.CITY }).findViewById<View>(R.id.edit_text)!!)
        // Moscow is tapped in the city sheet, then By car among the delivery type choices, before
        // next is pressed.
        tap(activity, "Moscow")
        tap(activity, "By car")
        tapNext(cityStep)
        return waitFor("personal data step") { activity.screen() as? PersonalDataStep }
    }

    /**
     * Waits until the personal data view model is Ready and returns its inputs, whose order the
     * row lookups use as adapter positions.
     */
    private fun personalInputs(step: PersonalDataStep) = waitFor("form") { step.viewModel.state.value as? app.form.UiState.Ready }.uiModel.inputs

    /**
     * indexOfFirst gives -1 for an absent field, and row then waits on position -1 until it times
     * out.
     */
    private fun personalRow(step: PersonalDataStep, field: PersonalDataField) = row(step, personalInputs(step).indexOfFirst { it.id == field })

    /** Step two: names and email typed, the birth date picked in its dialog, the gender tapped; hands back the passport step. */
    private fun stepTwo(activity: SelfregActivity, step: PersonalDataStep): PassportStep {
        for ((field, value) in listOf(PersonalDataField.LAST_NAME to "Ivanov", PersonalDataField.FIRST_NAME to "Ivan",
            PersonalDataField.PATRONYMIC to "Petrovich", PersonalDataField.EMAIL to "ivan@example.com")) {
            personalRow(step, field).findViewById<EditText>(R.id.edit_text)!!.setText(value)
        }
        tap(personalRow(step, PersonalDataField.BIRTHDATE).findViewById<View>(R.id.edit_text)!!)
        // Month 0 is January, so 1990, 0, 1 picks 1 January 1990.
        pickDate(activity, 1990, 0, 1)
        // Looking up the GENDER row scrolls it into view before its option text is tapped.
        personalRow(step, PersonalDataField.GENDER)
        // The first gender option's title is tapped as text on the screen.
        tap(activity, (personalInputs(step).first { it.id == PersonalDataField.GENDER } as RadioButtons).points[0].title.toString())
        Thread.sleep(600) // the next button passes one click in 500 ms
        tapNext(step)
        // Waits until the passport step's view model holds Content, because passportRow casts to
        // it without checking.
        return waitFor("passport step") { (activity.screen() as? PassportStep)?.takeIf { it.formViewModel.state.value is ViewState.Content } }
    }

    /** The passport step's row of [field]. */
    private fun passportRow(passport: PassportStep, field: PersonalDataField) =
        row(passport, (passport.formViewModel.state.value as ViewState.Content).uiModel.inputs.indexOfFirst { it.id == field })

    /** The form row at [index] of a step's list, scrolled into view. */
    private fun row(step: Fragment, index: Int): View {
        val list = step.requireView().findViewById<RecyclerView>(R.id.fields_rv)!!
        // scrollToPosition only requests the scroll, and findViewHolderForAdapterPosition returns
        // null until a layout pass binds the row, which waitFor's looper idling brings.
        list.scrollToPosition(index)
        return waitFor("row $index") { list.findViewHolderForAdapterPosition(index)?.itemView }
            .also { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) } // its click flow starts
    }

    /** Taps the clickable view that holds [text], on the screen or in a sheet or dialog over it. */
    private fun tap(activity: FragmentActivity, text: String) {
        fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
        // A depth-first search for a shown TextView whose whole text equals text; the first match
        // in child order wins.
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text && v.isShown -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        val view = waitFor("'$text' on screen") {
            // The fragment list is reversed, so the last-added fragments, such as a sheet or
            // dialog over the screen, are searched before the screen beneath them.
            activity.supportFragmentManager.all().asReversed().mapNotNull { it.view }.firstNotNullOfOrNull(::find)
        }
        // The matched TextView may not be clickable itself, so the tap goes to the nearest
        // clickable view, the match included, walking up through its parents. first throws if
        // there is none.
        tap(generateSequence(view) { it.parent as? View }.first { it.isClickable })
        // Idles the main looper so that work posted by the click runs before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Picks a day in the date picker dialog that [activity] shows and confirms it. */
    private fun pickDate(activity: FragmentActivity, year: Int, month: Int, day: Int) {
        fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
        val dialog = waitFor("date picker") {
            // The last DatePickerFragment found at any depth is taken, and its dialog must be a
            // DatePickerDialog.
            activity.supportFragmentManager.all().filterIsInstance<dialog.DatePickerFragment>().lastOrNull()?.dialog as? DatePickerDialog
        }
        dialog.updateDate(year, month, day)
        // The positive button confirms the date that updateDate has set.
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the step's next button (the button inside the progress button). */
    private fun tapNext(step: Fragment) = tap(step.requireView().findViewById<View>(R.id.button_next_action)!!.findViewById<View>(R.id.button)!!)

    /**
     * Polls get for up to 15 s. Each round advances the main looper 20 ms, returns the first
     * non-null result, then sleeps 100 ms; on timeout it throws an AssertionError naming what it
     * waited for.
     */
    private fun <T : Any> waitFor(what: String, get: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) // frames lay out lists as time passes
            get()?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * Builds a proxy of interface T whose every method throws UnsupportedOperationException with
     * the method's name. Used as a delegate, only the members overridden by the caller answer.
     */
    private inline fun <reified T : Any> notUsed(): T =
        java.lang.reflect.Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T
}
