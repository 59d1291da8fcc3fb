/*
 * A callback that accepts an Action and ignores it, with one shared instance in INSTANCE.
 */
package app.atoms.holder

import app.action.Action

class NoOpCallback : (Action) -> Unit {

    override fun invoke(action: Action) {
        // no-op
    }

    companion object {
        val INSTANCE = NoOpCallback()
    }
}
