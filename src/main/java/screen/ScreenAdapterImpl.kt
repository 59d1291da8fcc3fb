/*
 * Intent stream whose emitters suspend only after eight intents queue for a slow collector.
 */
package screen

import android.content.Intent
import kotlinx.coroutines.flow.MutableSharedFlow

class ScreenAdapterImpl : ScreenAdapter {
    override val intents = MutableSharedFlow<Intent>(extraBufferCapacity = 8)
}
