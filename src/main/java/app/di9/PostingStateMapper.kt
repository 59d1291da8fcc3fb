/*
 * Translates a stored posting state into the domain posting state of the same name.
 */
package app.di9

import ru.renlero.flex.common.data.dbmodel.delivery.DeliveryPostingStateDb
import ru.renlero.flex.common.domain.model.delivery.DeliveryPosting

class PostingStateMapper {

    fun map(state: DeliveryPostingStateDb): DeliveryPosting.State {
        // This is written without an else branch, so any new stored state has to be added here
        // before the code compiles.
        return when (state) {
            DeliveryPostingStateDb.DONE -> DeliveryPosting.State.DONE
            DeliveryPostingStateDb.UNDONE -> DeliveryPosting.State.UNDONE
            DeliveryPostingStateDb.PROBLEM -> DeliveryPosting.State.PROBLEM
            DeliveryPostingStateDb.PARTIALLY_DONE -> DeliveryPosting.State.PARTIALLY_DONE
        }
    }

}
