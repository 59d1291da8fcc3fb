/*
 * Binds the item_pvz_content_header layout to an icon image and five text views. It uses the same
 * six ids as the pvz content item binding, in the same order and with the same view types. inflate
 * produces the view tree and passes its root to bind. bind resolves each required id below that
 * root and either builds the holder or throws, naming the first id it could not find.
 */
package databinding;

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
 * Binds layout/item_pvz_content_header.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class ItemPvzContentHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView imageIcon;
    public final TextView includeViewInfo;
    public final TextView textName;
    public final TextView textQuantity;
    public final TextView textState;
    public final TextView textTitle;

    public ItemPvzContentHeaderBinding(LinearLayout rootView, ImageView imageIcon, TextView includeViewInfo, TextView textName, TextView textQuantity, TextView textState, TextView textTitle) {
        this.rootView = rootView;
        this.imageIcon = imageIcon;
        this.includeViewInfo = includeViewInfo;
        this.textName = textName;
        this.textQuantity = textQuantity;
        this.textState = textState;
        this.textTitle = textTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemPvzContentHeaderBinding inflate(LayoutInflater inflater) {
        // Inflating without a parent attaches nothing and applies no parent layout parameters.
        return inflate(inflater, null, false);
    }

    public static ItemPvzContentHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so the returned view is this layout's root. When
        // attachToParent is true, the root is added to parent afterwards, and a null parent then
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.item_pvz_content_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPvzContentHeaderBinding bind(View rootView) {
        int id;
        missingId: {
            // Lookups search only the descendants of rootView; a view with the same id elsewhere
            // in the window is not found.
            id = R.id.image_icon;
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = R.id.include_view_info;
            TextView includeViewInfo = ViewBindings.findChildViewById(rootView, id);
            if (includeViewInfo == null) {
                break missingId;
            }

            id = R.id.text_name;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.text_quantity;
            TextView textQuantity = ViewBindings.findChildViewById(rootView, id);
            if (textQuantity == null) {
                break missingId;
            }

            id = R.id.text_state;
            TextView textState = ViewBindings.findChildViewById(rootView, id);
            if (textState == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after every
            // lookup has succeeded.
            return new ItemPvzContentHeaderBinding((LinearLayout) rootView, imageIcon, includeViewInfo, textName, textQuantity, textState, textTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown NullPointerException carries the resource name, such as
        // <package>:id/image_icon when the icon is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
