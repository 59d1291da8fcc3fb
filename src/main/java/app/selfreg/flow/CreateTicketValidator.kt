/*
 * Throws when a raw create-ticket result is flagged no-lead; a false or null flag passes.
 */
package app.selfreg.flow

import ru.renlero.flex.selfreg.feature.start.data.AlreadyRegisteredException
import ru.renlero.flex.selfreg.feature.start.data.CreateTicketRaw
import ru.renlero.flex.selfreg.feature.start.data.SecurityRejectException

class CreateTicketValidator(private val ticket: CreateTicketRaw) {

    fun validate() {
        // Checked before the general no-lead case so a duplicate denial raises
        // AlreadyRegisteredException instead of SecurityRejectException.
        if (ticket.isNoLead == true && ticket.denialReason == "Дубль") {
            throw AlreadyRegisteredException()
        }

        if (ticket.isNoLead == true) {
            throw SecurityRejectException()
        }
    }
}
