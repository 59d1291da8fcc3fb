package screen

import android.content.Intent
import kotlinx.coroutines.flow.MutableSharedFlow

/** Links of the pages that the host opens outside the flow, in the browser. */
interface ScreenAdapter {
    val intents: MutableSharedFlow<Intent>
}
