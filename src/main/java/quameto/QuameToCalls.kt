/*
 * Both methods forward to the view's bindQuameTo, passing the optional action callback on
 * unchanged.
 */
package quameto

import ru.renlero.android.atom.text.QuameToV2View
import ru.renlero.app.android.atoms.data.text.TextDTO
import app.action.Action

/** Static-call form of [bindQuameTo] that older callers use. */
object QuameToHelper {
    fun bindQuameTo(view: QuameToV2View, dto: TextDTO, function: ((Action) -> Unit)?) =
        view.bindQuameTo(dto, function)

    /**
     * Alias of bindQuameTo.
     */
    fun bind(view: QuameToV2View, dto: TextDTO, function: ((Action) -> Unit)?) = bindQuameTo(view, dto, function)
}
