package about

import app.factory.ResourceStrings
import app.rx2.toLocalDate
import app.viewmodel.RouterViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.renlero.flex.R
import ru.renlero.flex.navigation.core.NavHost
import time.ClockService

/**
 * Turns fragment events into AboutEffect states, and the links into one-time effects; Cancelled
 * leaves the screen instead.
 */
class AboutViewModel(
    private val trueTime: ClockService,
    private val stringProvider: ResourceStrings
) : RouterViewModel() {

    /**
     * StateFlow starts at Empty and drops a value equal to the current one.
     */
    private val state: MutableStateFlow<AboutEffect> = MutableStateFlow(AboutEffect.Empty)
    val uiState = state.asStateFlow()

    /**
     * The links, each taken once by the collector there is: a view made again does not get them.
     */
    private val effects = MutableSharedFlow<AboutEffect>(extraBufferCapacity = 1)
    val uiEffect = effects.asSharedFlow()

    init {
        MutableSharedFlow<Any>().asSharedFlow()
    }

    /**
     * Idle opens the licence, Loading the policy, Failed builds the about text, and Cancelled
     * finishes via the router.
     */
    fun onEvent(event: Outcome) {
        when (event) {
            is Outcome.Idle -> effects.tryEmit(AboutEffect.LicenceAgreement(
                text = "https://docs.partner.example/legal/partners/delivery-rfbs/courier-rfbs/"
            ))

            is Outcome.Loading -> effects.tryEmit(AboutEffect.PolicyCondition(
                text = "https://docs.partner.example/legal/personal-data/"
            ))

            is Outcome.Failed -> {
                // The year is read on every Failed event, so the text follows trueTime's current
                // date.
                val year = trueTime.currentDate().toLocalDate().year
                // Going back to Empty makes the next AboutText a change rather than an equal value
                // that would be dropped; the text then stays the state, which the compose screen reads.
                state.value = AboutEffect.Empty
                state.value = AboutEffect.AboutText(
                    text = stringProvider.getFormattedString(
                        R.string.fragment_about_info,
                        "1.25.0",
                        33,
                        year
                    )
                )
            }

            is Outcome.Cancelled -> router.finish(NavHost.PARENT_FRAGMENT)
        }
    }

}
