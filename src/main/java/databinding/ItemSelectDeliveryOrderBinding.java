/*
 * Turns the item_select_delivery_order layout into typed references to a radio button, an info
 * icon and two text views under a ConstraintLayout root. The inflate overloads create the tree and
 * pass its root to bind. bind finds each required view among the root's descendants and returns
 * the holder, or throws with the name of the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.radiobutton.MaterialRadioButton;
import ru.renlero.flex.R;

/**
 * Binds layout/item_select_delivery_order.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class ItemSelectDeliveryOrderBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout, so bind casts the given root once and getRoot returns it without
     * further casts.
     */
    private final ConstraintLayout rootView;

    public final MaterialRadioButton buttonSelect;
    public final AppCompatImageView detailsDeliveryInfoIcon;
    public final AppCompatTextView textOrderName;
    public final AppCompatTextView textVerificationFailed;

    public ItemSelectDeliveryOrderBinding(ConstraintLayout rootView, MaterialRadioButton buttonSelect, AppCompatImageView detailsDeliveryInfoIcon, AppCompatTextView textOrderName, AppCompatTextView textVerificationFailed) {
        this.rootView = rootView;
        this.buttonSelect = buttonSelect;
        this.detailsDeliveryInfoIcon = detailsDeliveryInfoIcon;
        this.textOrderName = textOrderName;
        this.textVerificationFailed = textVerificationFailed;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemSelectDeliveryOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSelectDeliveryOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, so the call yields this layout's root. addView below
        // attaches it when requested, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_select_delivery_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSelectDeliveryOrderBinding bind(View rootView) {
        int id;
        missingId: {
            // id is assigned ahead of each lookup. On a null result the break leaves it naming
            // that view, and later views are not searched.
            id = R.id.button_select;
            MaterialRadioButton buttonSelect = ViewBindings.findChildViewById(rootView, id);
            if (buttonSelect == null) {
                break missingId;
            }

            id = R.id.details_delivery_info_icon;
            AppCompatImageView detailsDeliveryInfoIcon = ViewBindings.findChildViewById(rootView, id);
            if (detailsDeliveryInfoIcon == null) {
                break missingId;
            }

            id = R.id.text_order_name;
            AppCompatTextView textOrderName = ViewBindings.findChildViewById(rootView, id);
            if (textOrderName == null) {
                break missingId;
            }

            id = R.id.text_verification_failed;
            AppCompatTextView textVerificationFailed = ViewBindings.findChildViewById(rootView, id);
            if (textVerificationFailed == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout makes this cast throw ClassCastException, even
            // though every view was found.
            return new ItemSelectDeliveryOrderBinding((ConstraintLayout) rootView, buttonSelect, detailsDeliveryInfoIcon, textOrderName, textVerificationFailed);
        }
        // If text_order_name is absent, the first two lookups pass and the message ends with
        // :id/text_order_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
