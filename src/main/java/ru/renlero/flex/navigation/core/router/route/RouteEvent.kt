/*
 * Wraps a command so that only its first handler runs. Once handled is set, later
 * handleAndExecuteNonNull calls do nothing, including calls from other observers of the same
 * event.
 */
package ru.renlero.flex.navigation.core.router.route

data class RouteEvent(
        private val command: RouteCommand?
) {
    var handled = false
        private set

    // Gives out the command only on the first call, null afterwards.
    private fun handle(): RouteCommand? {
        return if (handled) {
            null
        } else {
            handled = true
            command
        }
    }

    private fun handleAndExecute(block: (RouteCommand?) -> Unit) {
        if (!handled) {
            block(handle())
        }
    }

    fun handleAndExecuteNonNull(block: (RouteCommand) -> Unit) {
        handleAndExecute {
            // A null command still marks the event as handled, but the block is skipped.
            it?.let { routeCommand -> block(routeCommand) }
        }
    }
}
