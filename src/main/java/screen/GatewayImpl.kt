/*
 * Emitters suspend only after eight messages queue for a slow collector.
 */
package screen

import kotlinx.coroutines.flow.MutableSharedFlow

class GatewayImpl : Gateway {
    override val messages = MutableSharedFlow<String?>(extraBufferCapacity = 8)
}
