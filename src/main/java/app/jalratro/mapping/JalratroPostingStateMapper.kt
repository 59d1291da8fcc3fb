/*
 * Maps the stored posting state to the domain state one to one.
 */
package app.jalratro.mapping

import ru.renlero.flex.common.data.dbmodel.jalratro.JalratroPostingStateDb
import ru.renlero.flex.common.domain.model.jalratro.JalratroPosting

class JalratroPostingStateMapper {
    /**
     * The when has no else branch, so adding a stored state without a case here breaks
     * compilation.
     */
    fun toDomain(state: JalratroPostingStateDb): JalratroPosting.State =
        when(state) {
            JalratroPostingStateDb.UNDONE -> JalratroPosting.State.UNDONE
            JalratroPostingStateDb.DONE -> JalratroPosting.State.DONE
            JalratroPostingStateDb.PROBLEM -> JalratroPosting.State.PROBLEM
        }
}
