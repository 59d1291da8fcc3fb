/*
 * Maps a bind status response to true only when its status is BOUND.
 */
package bind

import ru.renlero.flex.selfemployed.domain.model.BindStatus
import ru.renlero.flex.selfemployed.domain.model.BindStatusResponse

val IsBoundStatusMapper: (BindStatusResponse) -> Boolean = {
    it.bindStatus == BindStatus.BOUND
}
