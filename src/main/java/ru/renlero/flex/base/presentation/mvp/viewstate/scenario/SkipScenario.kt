/*
 * Leaves the replay queue untouched, so calls under this scenario reach only a view attached at
 * that moment and are never replayed on a later attach.
 */
package ru.renlero.flex.base.presentation.mvp.viewstate.scenario

import androidx.annotation.Keep
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewCommand

/**
 * Ничего не делает
 */
@Keep
class SkipScenario : ActionScenario {

    override fun beforeCall(
        actionsQueue: MutableCollection<Pair<String, ViewCommand>>,
        action: ViewCommand
    ) {
        /* no-op */
    }

    override fun afterCall(
        actionsQueue: MutableCollection<Pair<String, ViewCommand>>,
        action: ViewCommand
    ) {
        /* no-op */
    }
}
