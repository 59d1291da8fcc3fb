package quameto

import app.action.Action
import ru.renlero.android.atom.text.QuameToV2View
import ru.renlero.app.android.atoms.data.text.TextDTO

/** Java-style entry to [bindQuameTo]. */
object QuameToHelper {
    fun bindQuameTo(view: QuameToV2View, dto: TextDTO, function: ((Action) -> Unit)?) = view.bindQuameTo(dto, function)
}
