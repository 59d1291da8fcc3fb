/*
 * Routes a dialog button click to one of two fragment handlers, chosen by the index fixed at
 * construction. The dialog and the button's which value are passed through unchanged.
 */
package ru.renlero.flex.commonfeature.presentation.photopreview;

import android.content.DialogInterface;

import ru.renlero.flex.base.presentation.base.BaseMvpFragment;
import ru.renlero.flex.flextasklist.presentation.task.TaskFragment;

public final class PhotoPreviewClickListener implements DialogInterface.OnClickListener {

    public final int index;
    public final BaseMvpFragment owner;

    public PhotoPreviewClickListener(BaseMvpFragment owner, int id) {
        this.index = id;
        this.owner = owner;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // index selects which fragment type the owner is and which handler runs
        switch (this.index) {
            // Index 0 requires owner to be a PhotoPreviewFragment, and any other index, negative
            // ones included, requires a TaskFragment. A mismatched owner makes the cast throw
            // ClassCastException.
            case 0: {
                PhotoPreviewFragment.onConfirmDeleteClick((PhotoPreviewFragment) this.owner, dialog, which);
                return;
            }
            default: {
                TaskFragment.onShiftCancelDialogClick((TaskFragment) this.owner, dialog, which);
                return;
            }
        }
    }
}
