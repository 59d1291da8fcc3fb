package app.action

import ru.renlero.app.android.atoms.data.AtomActionDTO

/** Turns an atom's click action into the [Action] its screen handles: a click that opens the action's link. */
object CellActionMapper {
    fun map(action: AtomActionDTO, context: String?): Action = when (action.type) {
        AtomActionDTO.Type.CUSTOM -> Action.Click(
            id = null,
            link = action.link,
            params = context?.let { mapOf("context" to it) },
            trackingInfo = null,
        )
    }
}
