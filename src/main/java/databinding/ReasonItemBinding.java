/*
 * Holds typed references to a reason checkbox, a reason name text, a divider view and the root
 * ConstraintLayout of a reason item. It offers no inflate or bind. The creator finds the views
 * itself and passes them to the public constructor, which stores them unchecked; getRoot returns
 * the first argument.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds layout/item_seller_reason.xml; RejectReasonAdapter looks the views up and builds it. The root also serves as layoutRoot.
 */
public final class ReasonItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatCheckBox checkboxReasonSelect;
    public final ConstraintLayout layoutRoot;
    public final AppCompatTextView textReasonName;
    public final View viewDivider;

    public ReasonItemBinding(ConstraintLayout rootView, AppCompatCheckBox checkboxReasonSelect, ConstraintLayout layoutRoot, AppCompatTextView textReasonName, View viewDivider) {
        this.rootView = rootView;
        this.checkboxReasonSelect = checkboxReasonSelect;
        this.layoutRoot = layoutRoot;
        this.textReasonName = textReasonName;
        this.viewDivider = viewDivider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
