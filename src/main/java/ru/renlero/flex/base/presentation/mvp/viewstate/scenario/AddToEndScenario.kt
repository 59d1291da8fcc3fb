/*
 * Appends every call to the replay queue and keeps duplicates, so each call, even one with a
 * repeated tag, is replayed on every attach in call order.
 */
package ru.renlero.flex.base.presentation.mvp.viewstate.scenario

import ru.renlero.flex.base.presentation.mvp.viewstate.ViewCommand

class AddToEndScenario : ActionScenario {

    override fun beforeCall(
        actionsQueue: MutableCollection<Pair<String, ViewCommand>>,
        action: ViewCommand
    ) {
        actionsQueue
            .add(action.tag to action)
    }

    override fun afterCall(
        actionsQueue: MutableCollection<Pair<String, ViewCommand>>,
        action: ViewCommand
    ) {
        /* no-op */
    }
}
