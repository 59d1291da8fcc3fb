/*
 * Keeps at most one queued command per tag, with the newest call replacing older ones.
 */
package ru.renlero.flex.base.presentation.mvp.viewstate.scenario

import ru.renlero.flex.base.presentation.mvp.viewstate.ViewCommand

class AddToEndSingleScenario : ActionScenario {
    override fun beforeCall(
        actionsQueue: MutableCollection<Pair<String, ViewCommand>>,
        action: ViewCommand
    ) {
        // Removing before adding moves the entry to the end: a queue [a, b] followed by a new a
        // becomes [b, a].
        actionsQueue.removeAll { (tag, _) ->
            tag == action.tag
        }
        actionsQueue.add(action.tag to action)
    }

    override fun afterCall(
        actionsQueue: MutableCollection<Pair<String, ViewCommand>>,
        action: ViewCommand
    ) {
        /* no-op */
    }
}
