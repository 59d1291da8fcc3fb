/*
 * Fills a Bundle with the message and button-text resource ids that ConfirmDialogFragment reads,
 * under the same two keys; the ids are fixed for each instance.
 */
package dialog

import android.os.Bundle
import androidx.annotation.StringRes
import ru.renlero.flex.R

class DialogArgsBuilder : (Bundle) -> Unit {

    @StringRes
    private val messageRes: Int = R.string.please_turn_on_notifications

    @StringRes
    private val actionTextRes: Int = R.string.settings

    override fun invoke(bundle: Bundle) {
        bundle.putInt("KEY_DIALOG_MESSAGE", messageRes)
        bundle.putInt("KEY_DIALOG_ACTION_TEXT", actionTextRes)
    }
}
