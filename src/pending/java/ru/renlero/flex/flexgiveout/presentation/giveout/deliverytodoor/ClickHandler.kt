/*
 * One dialog listener class serves two callers. An id of 0 forwards the click to the fragment's
 * onDialogClick; any other id reports a denied result to a PermissionRetriever.
 */
package ru.renlero.flex.flexgiveout.presentation.giveout.deliverytodoor

import android.content.DialogInterface
import app.permissions.PermissionRetriever

// Shared dialog click listener; [id] selects which handler of [target] runs
class ClickHandler(val target: Any, val id: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        when (id) {
            0 -> DeliveryToDoorGiveoutFragment.onDialogClick(target as DeliveryToDoorGiveoutFragment, di, i)
            else -> {
                // target must match the id's expected type, or the cast throws ClassCastException.
                val retriever = target as PermissionRetriever
                retriever.resultCallback?.invoke(false)
                // Cleared after one call, so the callback cannot fire twice.
                retriever.resultCallback = null
            }
        }
    }
}
