/*
 * Creates a new self-registration ticket and moves the user to the forms screen. createTicketJob
 * builds the request from the view model's vacancy parameters and app name. It sends any flow
 * error to handleError and hands each result to CreateTicketCollector. The collector writes the
 * ticket into the shared view state, then issues navigation commands through the same view model.
 */
package selfreg.start

import app.forms.firststep.FormsFragment
import app.navigation2.NavigationCommand
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import ru.renlero.flex.selfreg.feature.start.data.CreateTicketRaw
import ru.renlero.flex.selfreg.feature.start.data.CreateTicketRequest
import ru.renlero.flex.selfreg.feature.start.data.FindTicketRaw.TicketStatus.TICKET_CREATED

internal suspend fun StartViewModel.createTicketJob() =
    selfRegistrationRepository.createTicket(
        CreateTicketRequest(
            customer = vacancyParams.customer.first(),
            vacancy = vacancyParams.vacancy.first(),
            source = appName,
            channel = vacancyParams.channel.first()
        )
    ).catch { t -> handleError(t) }.collect(CreateTicketCollector(this))

private class CreateTicketCollector(
    private val stateController: StartViewModel
):FlowCollector<CreateTicketRaw> {
    override suspend fun emit(value: CreateTicketRaw) {
        // When the response has no id the state is left unchanged, but the navigation below still
        // runs.
        value.id?.let { ticketId ->
            stateController.mutableState.update {
                ViewState.SaveTicket(ticketId.toLong(), TICKET_CREATED)
            }
        }

        // PopToRoot goes first so that the following Replace leaves the forms screen alone on the
        // back stack.
        stateController.featureNavigation.onResult(
            navigationCommand = NavigationCommand.PopToRoot
        )
        stateController.featureNavigation.onResult(
            navigationCommand = NavigationCommand.Replace(
                FormsFragment()
            )
        )
    }
}
