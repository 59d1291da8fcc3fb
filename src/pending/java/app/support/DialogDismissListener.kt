package app.support

import android.content.DialogInterface
import ru.renlero.flex.base.common.util.PermissionRetriever

class DialogDismissListener(private val dialogUuid: String) : DialogInterface.OnDismissListener{

    override fun onDismiss(dialog: DialogInterface?) {
        // Removes this dialog's id from the open-dialog registry however the dialog closes.
        PermissionRetriever.openDialogs.remove(dialogUuid)
    }
}
