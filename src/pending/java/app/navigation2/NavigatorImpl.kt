package app.navigation2

import qe.ChannelFactory
import re.FlowConvertersKt

internal class NavigatorImpl : ResultCallback {
    val commands = ChannelFactory.create(Int.MAX_VALUE, null, 6)

    /**
     * Built from the same channel, so commands passed to onResult reach its collectors.
     */
    val commandFlow = FlowConvertersKt.toFlow(commands)

    override fun onResult(command: NavigationCommand) {
        commands.offer(command)
    }
}
