package app.atoms

import android.view.View
import app.action.Action
import app.action.AtomViewHolder
import ru.renlero.app.android.atoms.data.AtomDTO

/** Binds a server-driven UI atom to its view through a holder made by [itemViewFactory]. */
object AtomBinder {
    fun <DTO : AtomDTO> bind(
        atom: View,
        data: DTO,
        itemViewFactory: () -> AtomViewHolder<DTO, *>,
        actionListener: ((Action) -> Unit)?,
    ) {
        val holder = itemViewFactory()
        holder.atom = data
        holder.actionListener = actionListener
        holder.bindItem(data)
    }
}
