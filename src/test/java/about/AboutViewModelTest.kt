package about

import app.factory.ResourceStrings
import java.lang.reflect.Proxy
import java.util.GregorianCalendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.renlero.flex.R
import ru.renlero.flex.navigation.core.router.Router
import ru.renlero.flex.navigation.core.router.route.RouteCommand
import time.ClockService
import time2.TrueTimeInteractor

/** About job: the screen's view model shows the app version with the true time's year, opens the licence and policy links, and closes. */
@RunWith(RobolectricTestRunner::class)
class AboutViewModelTest {

    @Test
    fun aboutShowsVersionAndOpensLicenceAndPolicyLinks() {
        val app = RuntimeEnvironment.getApplication()
        val viewModel = aboutViewModel().apply { router = Router(emptySet()) }
        val shown = mutableListOf<AboutEffect>()
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.uiState.collect { shown += it } }
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.uiEffect.collect { shown += it } }

        viewModel.onEvent(Outcome.Failed.INSTANCE)
        assertEquals(AboutEffect.AboutText(app.getString(R.string.fragment_about_info, "1.25.0", 33, 2031)), shown[1])

        viewModel.onEvent(Outcome.Idle.INSTANCE)
        assertTrue((shown.last() as AboutEffect.LicenceAgreement).text.startsWith("https://"))
        viewModel.onEvent(Outcome.Loading.INSTANCE)
        assertTrue((shown.last() as AboutEffect.PolicyCondition).text.contains("personal-data"))

        viewModel.onEvent(Outcome.Cancelled.INSTANCE)
        var command: RouteCommand? = null
        viewModel.router.routeEvents.value!!.handleAndExecuteNonNull { command = it }
        assertTrue(command is RouteCommand.Finish)
    }

    /** A view made again after a link was opened (as after a rotation) gets the about text, not the link once more. */
    @Test
    fun aViewMadeAgainAfterALinkDoesNotOpenItAgain() {
        val viewModel = aboutViewModel()
        viewModel.onEvent(Outcome.Failed.INSTANCE)
        viewModel.onEvent(Outcome.Idle.INSTANCE)

        val shown = mutableListOf<AboutEffect>()
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.uiState.collect { shown += it } }
        assertTrue(shown.toString(), shown.none { it is AboutEffect.LicenceAgreement })
    }

    /** The view model as the screen makes it, on a true time in 2031. */
    private fun aboutViewModel(): AboutViewModel {
        val trueTime = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TrueTimeInteractor::class.java)) { _, method, _ ->
            if (method.name == "now") GregorianCalendar(2031, 5, 1).time else null
        } as TrueTimeInteractor
        return AboutViewModel(ClockService(trueTime), ResourceStrings(RuntimeEnvironment.getApplication()))
    }
}
