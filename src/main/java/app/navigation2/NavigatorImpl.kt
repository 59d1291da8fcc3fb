/*
 * Buffers commands from onResult in an unlimited channel, so trySend succeeds while the channel is
 * open. receiveAsFlow gives each command to only one collector.
 */
package app.navigation2

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

internal class NavigatorImpl : ResultCallback {
    val commands = Channel<NavigationCommand>(Int.MAX_VALUE)

    val commandFlow = commands.receiveAsFlow()

    override fun onResult(navigationCommand: NavigationCommand) {
        commands.trySend(navigationCommand)
    }
}
