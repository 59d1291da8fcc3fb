/*
 * Hooks that a ViewState calls around each proxied view call to edit its replay queue of tag and
 * command pairs: beforeCall runs before the view is invoked, and afterCall runs after.
 */
package ru.renlero.flex.base.presentation.mvp.viewstate.scenario

import ru.renlero.flex.base.presentation.mvp.viewstate.ViewCommand

interface ActionScenario {

    fun beforeCall(actionsQueue: MutableCollection<Pair<String, ViewCommand>>, action: ViewCommand)

    fun afterCall(actionsQueue: MutableCollection<Pair<String, ViewCommand>>, action: ViewCommand)
}
