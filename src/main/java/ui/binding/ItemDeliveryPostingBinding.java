/*
 * Binds the four views of the item_delivery_posting layout, two ImageViews and two TextViews, to
 * final fields. inflate builds the tree and calls bind, which checks each id in order. bind either
 * returns the binding with the root cast to LinearLayout or throws a NullPointerException naming
 * the first id not found.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/item_delivery_posting.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class ItemDeliveryPostingBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView imageGiveoutRejected;
    public final ImageView imagePosting;
    /**
     * A TextView; bind looks it up with that type, so the view under include_view_info must be a
     * TextView or a subclass.
     */
    public final TextView includeViewInfo;
    public final TextView textPostingName;

    public ItemDeliveryPostingBinding(LinearLayout rootView, ImageView imageGiveoutRejected, ImageView imagePosting, TextView includeViewInfo, TextView textPostingName) {
        this.rootView = rootView;
        this.imageGiveoutRejected = imageGiveoutRejected;
        this.imagePosting = imagePosting;
        this.includeViewInfo = includeViewInfo;
        this.textPostingName = textPostingName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemDeliveryPostingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemDeliveryPostingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so only the addView call below attaches the root, and that call
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_delivery_posting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemDeliveryPostingBinding bind(View rootView) {
        int id;
        // A break leaves id at the failing lookup. If image_posting is absent, for instance, id is
        // R.id.image_posting and the two text lookups are skipped.
        missingId: {
            id = R.id.image_giveout_rejected;
            ImageView imageGiveoutRejected = ViewBindings.findChildViewById(rootView, id);
            if (imageGiveoutRejected == null) {
                break missingId;
            }

            id = R.id.image_posting;
            ImageView imagePosting = ViewBindings.findChildViewById(rootView, id);
            if (imagePosting == null) {
                break missingId;
            }

            id = R.id.include_view_info;
            TextView includeViewInfo = ViewBindings.findChildViewById(rootView, id);
            if (includeViewInfo == null) {
                break missingId;
            }

            id = R.id.text_posting_name;
            TextView textPostingName = ViewBindings.findChildViewById(rootView, id);
            if (textPostingName == null) {
                break missingId;
            }

            // The two ImageViews and the two TextViews each share a type, so only the argument
            // order keeps them apart; a swap would still compile.
            return new ItemDeliveryPostingBinding((LinearLayout) rootView, imageGiveoutRejected, imagePosting, includeViewInfo, textPostingName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
