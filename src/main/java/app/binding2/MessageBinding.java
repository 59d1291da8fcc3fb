/*
 * Pairs a ConstraintLayout root with its message text view.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class MessageBinding implements ViewBinding {

    public final AppCompatTextView messageView;
    public final ConstraintLayout rootLayout;

    /**
     * SelfRegScreenBinding.bind builds one of these from the included notification block, after
     * checking that the block's icon and message exist.
     */
    public MessageBinding(ConstraintLayout rootView, AppCompatTextView messageView) {
        this.rootLayout = rootView;
        this.messageView = messageView;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
