/*
 * Looks up the user's existing ticket and opens the screen that matches its status. findTicketJob
 * collects the repository's start info and sends failures to handleError, where a
 * FindTicketException leads to createTicketJob instead. For each emitted value the collector
 * stores the ticket id and status in the view model's state. It then clears the back stack and
 * replaces it with the chosen fragment.
 */
package selfreg.start

import app.forms.firststep.FormsFragment
import feature.waiting.WaitingFragment
import app.selfreg.web.SelfRegWebFragment
import activation.ActivationFragment
import app.navigation2.NavigationCommand
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import ru.renlero.flex.selfreg.feature.start.data.FindTicketRaw.TicketStatus.ACTIVATION as REGISTRATION_ACTIVATION
import ru.renlero.flex.selfreg.feature.start.data.FindTicketRaw.TicketStatus.BRIEFING as REGISTRATION_COMPLETE
import ru.renlero.flex.selfreg.feature.start.data.FindTicketRaw.TicketStatus.LEARNING as REGISTRATION_INIT
import ru.renlero.flex.selfreg.feature.start.data.FindTicketRaw.TicketStatus.TICKET_CREATED
import ru.renlero.flex.selfreg.feature.start.data.FindTicketUi

internal suspend fun StartViewModel.findTicketJob() =
    selfRegistrationRepository.fetchStartInfo().catch { t -> handleError(t) }
        .collect(FindTicketCollector(this))

private class FindTicketCollector(private val stateController: StartViewModel) : FlowCollector<FindTicketUi> {
    override suspend fun emit(value: FindTicketUi) {
        stateController.mutableState.update { ViewState.SaveTicket(value.ticketId, value.status) }
        // The when is used as a value, so every status must map to a fragment. The statuses are
        // imported under alias names, so REGISTRATION_INIT here is LEARNING and
        // REGISTRATION_COMPLETE is BRIEFING.
        val fragment = when (value.status) {
            TICKET_CREATED -> FormsFragment()
            REGISTRATION_ACTIVATION -> ActivationFragment()
            REGISTRATION_COMPLETE -> WaitingFragment()
            REGISTRATION_INIT -> SelfRegWebFragment()
        }
        stateController.featureNavigation.onResult(NavigationCommand.PopToRoot)
        stateController.featureNavigation.onResult(NavigationCommand.Replace(fragment))
    }

}
