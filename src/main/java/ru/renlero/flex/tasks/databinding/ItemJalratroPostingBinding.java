/*
 * Binds the item_jalratro_posting layout: an icon, a name text, a state text and a nested info
 * block. bind finds the four ids in order below a LinearLayout root. For the info id it finds a
 * plain View, hands it to ViewJalratroPostingInfoBinding.bind and stores the resulting binding
 * rather than the view. Any missing id ends in one NullPointerException that names it.
 */
package ru.renlero.flex.tasks.databinding;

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
 * Binds layout/item_jalratro_posting.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class ItemJalratroPostingBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView itemJalratroPostingIcon;
    /**
     * Holds a binding, not a view, so the nested block's children are reached through this field's
     * own fields.
     */
    public final ViewJalratroPostingInfoBinding itemJalratroPostingInfo;
    public final TextView itemJalratroPostingName;
    public final TextView itemJalratroPostingState;

    /**
     * Takes the nested binding already built; the constructor does not bind the info view itself.
     */
    public ItemJalratroPostingBinding(LinearLayout rootView, ImageView itemJalratroPostingIcon, ViewJalratroPostingInfoBinding itemJalratroPostingInfo, TextView itemJalratroPostingName, TextView itemJalratroPostingState) {
        this.rootView = rootView;
        this.itemJalratroPostingIcon = itemJalratroPostingIcon;
        this.itemJalratroPostingInfo = itemJalratroPostingInfo;
        this.itemJalratroPostingName = itemJalratroPostingName;
        this.itemJalratroPostingState = itemJalratroPostingState;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemJalratroPostingBinding inflate(LayoutInflater inflater) {
        // Same as inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static ItemJalratroPostingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false is passed so inflate returns the item's own root. addView below then needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_jalratro_posting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemJalratroPostingBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.item_jalratro_posting_icon;
            ImageView itemJalratroPostingIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemJalratroPostingIcon == null) {
                break missingId;
            }

            id = R.id.item_jalratro_posting_info;
            // Looked up as a plain View because the field stores a binding for it, not the widget.
            View itemJalratroPostingInfoView = ViewBindings.findChildViewById(rootView, id);
            if (itemJalratroPostingInfoView == null) {
                break missingId;
            }
            // Runs before the name and state lookups, so an exception from the nested bind
            // surfaces before those two ids are checked.
            ViewJalratroPostingInfoBinding itemJalratroPostingInfo = ViewJalratroPostingInfoBinding.bind(itemJalratroPostingInfoView);

            // id is a local of this method, so the nested bind cannot change it, and a later
            // missing view is still named correctly.
            id = R.id.item_jalratro_posting_name;
            TextView itemJalratroPostingName = ViewBindings.findChildViewById(rootView, id);
            if (itemJalratroPostingName == null) {
                break missingId;
            }

            id = R.id.item_jalratro_posting_state;
            TextView itemJalratroPostingState = ViewBindings.findChildViewById(rootView, id);
            if (itemJalratroPostingState == null) {
                break missingId;
            }

            // The cast requires the item's root to be a LinearLayout.
            return new ItemJalratroPostingBinding((LinearLayout) rootView, itemJalratroPostingIcon, itemJalratroPostingInfo, itemJalratroPostingName, itemJalratroPostingState);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the prefix followed by the missing id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
