/*
 * Behaves like DialogDismissListener: any click dismisses the dialog and the button index is
 * ignored.
 */
package app.dialog2;

import android.content.DialogInterface;

public final class SecondaryDialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
