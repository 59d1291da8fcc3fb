/*
 * A dialog click listener that sends each button press, with the dialog and the which index, to a
 * static handler called with the captured fragment. The stored type chooses the handler.
 */
package ru.renlero.flex.flextasklist.presentation.map;

import android.content.DialogInterface;

import ru.renlero.flex.base.presentation.base.BaseMvpFragment;
import ru.renlero.flex.tasks.presentation.common.BaseTaskFragment;

public final class FlexTaskMapDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final BaseMvpFragment fragment;

    public FlexTaskMapDialogClickListener(final BaseMvpFragment fragment, final int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        // Type 0 requires a FlexTaskMapFragment and calls confirmCancelShift. Any other type
        // requires a BaseTaskFragment and calls onReassignDialogConfirm. The cast runs on every
        // click, so a fragment of the wrong class throws ClassCastException only when a button is
        // pressed.
        switch (this.type) {
            default: {
                BaseTaskFragment.onReassignDialogConfirm((BaseTaskFragment)this.fragment, dialogInterface, which);
                return;
            }
            case 0: {
                FlexTaskMapFragment.confirmCancelShift((FlexTaskMapFragment)this.fragment, dialogInterface, which);
            }
        }
    }
}
