/*
 * Drives the entry and code screens through their view models, with no UI, against the local
 * backend. waitFor idles the main looper in a loop so that posted work runs. A wrong-length number
 * is refused first. The full number then moves the flow to /otp, and the code is taken from what
 * the backend prints to stdout. Two short tests check that a retry goes back to the entry page and
 * that a blocked request puts an Antibot error with its incident id into the screen holder.
 */
package app.auth

import androidx.lifecycle.SavedStateHandle
import app.auth.ui.EntryViewModel
import app.auth.ui.PhoneInputFormatter
import app.auth.ui.ValidationResult
import app.auth.ui.ViewModelLaunchLambda
import app.auth.ui.validateAndSubmit
import app.callbacks2.DefaultAppInfoProvider
import app.init.SdkInitializer
import auth.otp.AuthViewModel
import auth.otp.SendCodeCoroutine
import auth.otp.OtpCodeChangeRef
import authdomain.FastEntryScreens
import authflow.AuthFlowInteractor
import backend.LocalBackend
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ru.renlero.flex.base.data.model.host.Host
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences
import ru.renlero.id.jalsano.antibot.RequestBlockedException
import authflow.ScreenState
import screen.ScreenStateHolderContract

/** The entry page, then the code page, through their view models against the stand-in: the app ends signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NoWebViewCookieManager::class])
class EntryCodeScreensTest {

    /**
     * Clears the host override so that tests without one do not reach the local backend.
     */
    @After
    fun clearHost() {
        System.clearProperty(Host.HOST_URL_PROPERTY)
    }

    /**
     * Polls for up to 30 seconds, running the main looper between checks; past that it fails with
     * "no " and the name of what was awaited.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < until) { "no $what" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    @Test
    fun phoneOnTheEntryPageThenTheCodeFromTheLogSignsIn() {
        // The host must be set before SdkInitializer.init so the module is built against the local
        // backend.
        System.setProperty(Host.HOST_URL_PROPERTY, LocalBackend.url())
        val app = RuntimeEnvironment.getApplication()
        SdkInitializer(app, DefaultAppInfoProvider(DebugSharedPreferences(app))).init()
        val module = AppModules.requireConfig()
        val flow = AuthFlowInteractor(null, app)
        // The biometry lambda throws if called, so any biometric path fails the test.
        val entry = EntryViewModel(module.getAuthComponent(), flow, SavedStateHandle(), module.viewModelFactory(), { error("no biometry") }, MutableSharedFlow())

        ViewModelLaunchLambda(entry).invoke()
        waitFor("entry page") { entry.entryVO() != null }
        // The page's country rules set the mask that the formatter fills in later.
        assertEquals("+7 (###) ###-##-##", entry.countryHelper.value.phoneFormatRules.mask)

        // A number that doesn't fill the mask is refused on the input; typed digits take the mask.
        entry.inputText.value = "(999) 000-11"
        // Validation runs on the view model's own scope and dispatcher, so its result appears only
        // after the looper runs.
        entry.scope.launch(entry.dispatcher) { entry.validateAndSubmit() }
        waitFor("validation") { entry.validationState.value != null }
        assertEquals("Wrong phone number", (entry.validationState.value as ValidationResult.Invalid).message)

        // The backend prints the one-time code to stdout, so output is captured with autoflush and
        // restored in finally even when the wait fails.
        val log = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(log, true))
        try {
            // Ten digits fill the mask completely, giving "(999) 000-11-22".
            PhoneInputFormatter(entry, "9990001122").format()
            assertEquals("(999) 000-11-22", entry.inputText.value.toString())
            entry.scope.launch(entry.dispatcher) { entry.validateAndSubmit() }
            waitFor("code page") { flow.currentItem().id == "/otp" }
        } finally {
            System.setOut(out)
        }
        // The printed number has digits only and no leading plus.
        val code = Regex("one-time sign-in code for 79990001122: (\\d+)").find(log.toString())!!.groupValues[1]

        val otp = AuthViewModel(module.getAuthComponent(), flow, ScreenStateHolderContract(), SavedStateHandle())
        // The check fails at once when the page reports an error, rather than waiting the full 30
        // seconds.
        waitFor("code page loaded") { check(otp.errorText.value == null) { otp.errorText.value!! }; otp.otp() != null }
        OtpCodeChangeRef(otp).invoke(code)
        // The button is enabled once a code has been entered.
        assertTrue(otp.isButtonEnabled.value)
        (otp.coroutineScope + otp.dispatcher).launch(block = SendCodeCoroutine(otp))
        // The flow ends by emitting Finished, read from the replay cache.
        waitFor("signed in") { flow.screens.replayCache.lastOrNull() is FastEntryScreens.Finished }

        assertTrue((flow.screens.replayCache.last() as FastEntryScreens.Finished).data.isSignedIn)
        val userId = module.cookieHandler.getUserIdFromCookies(module.getCookieTools().getCookies())
        // Signing in leaves a user id above zero in the module's cookies.
        assertTrue(userId > 0)
    }

    @Test
    fun aRetryOnTheEntryPageLoadsItAgain() {
        // A new interactor with no host, used only to check where a retry goes.
        val flow = AuthFlowInteractor(null, RuntimeEnvironment.getApplication())
        // A retry returns the flow to the entry page.
        flow.onRetry()
        assertEquals(AuthFlowInteractor.ENTRY_PAGE, flow.currentItem().id)
    }

    @Test
    fun aRefusedRequestOnTheEntryPageShowsTheBlockPage() {
        val app = RuntimeEnvironment.getApplication()
        SdkInitializer(app, DefaultAppInfoProvider(DebugSharedPreferences(app))).init()
        val module = AppModules.requireConfig()
        val entry = EntryViewModel(module.getAuthComponent(), AuthFlowInteractor(null, app), SavedStateHandle(), module.viewModelFactory(), { error("no biometry") }, MutableSharedFlow())
        val holder = ScreenStateHolderContract()
        // The holder is attached before the failure so that it receives the error state.
        entry.screenStateHolder = holder

        // A blocked request raised on the view model's scope must be caught there and turned into
        // a screen state.
        entry.scope.launch(entry.dispatcher) { throw RequestBlockedException("42") }
        waitFor("block page") { holder.state.value != ScreenState.Content }
        // The incident id passed to the exception appears in the Antibot error.
        assertEquals(ScreenState.Error.Antibot("42"), holder.state.value)
    }
}
