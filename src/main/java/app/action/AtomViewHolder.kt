package app.action

import android.view.View
import ru.renlero.app.android.atoms.data.AtomDTO

abstract class AtomViewHolder<ATOM : AtomDTO, in PAYLOAD>(
    val containerView: View
) {

    var isEnabled = false

    var actionListener: ((Action) -> Unit)? = null

    var atom: ATOM? = null

    /**
     * Throws if no atom is bound; with no listener the action is dropped.
     */
    fun dispatchAction() {
        val action = Action.TrackingAction(requireAtom().trackingInfo)
        actionListener?.invoke(action)
    }

    fun requireAtom(): ATOM = requireNotNull(atom)

    /** Shows [item] in the container view; AtomBinder sets [atom] and [actionListener] first. */
    open fun bindItem(item: ATOM) = Unit

}
