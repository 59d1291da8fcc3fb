/*
 * Dispatches a dialog click by type. Type 0 treats data as a PermissionRetriever, reports false
 * once to its resultCallback and clears it. Any other type forwards the click to
 * TaskListFragment.onStayDialogClickStatic.
 */
package app.support

import android.content.DialogInterface
import app.permissions.PermissionRetriever
import ru.renlero.flex.flextasklist.presentation.TaskListFragment

class SwitchClickListener(
    private val data: Any,
    private val type: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, id: Int) {
        // A data object of the wrong class for its type throws ClassCastException.
        when (type) {
            0 -> (data as PermissionRetriever).run {
                resultCallback?.invoke(false)
                resultCallback = null
            }

            else -> TaskListFragment.onStayDialogClickStatic(data as TaskListFragment, dialog, id)
        }
    }
}
