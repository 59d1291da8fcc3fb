/*
 * Holds typed references to the preview layout's views, so callers need no findViewById. inflate
 * creates the layout, attaches it if asked, and hands the root to bind. bind looks up each
 * required child by id and either builds the binding or throws, naming the first id it could not
 * find. The constructor only stores references.
 */
package rejectcausebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/view_element_preview.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class ViewElementPreviewBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so a layout with another root type fails there with
     * ClassCastException.
     */
    private final LinearLayout rootView;

    /**
     * Each field pairs with the id bind looks it up by, e.g. textPrice with R.id.text_price.
     */
    public final FrameLayout groupWithPrice;
    public final FrameLayout groupWithoutPrice;
    public final TextView textPrice;
    public final LinearLayout groupItemPreview;
    public final TextView textItemId;
    public final TextView textItemName;
    public final ImageView imageItemPreview;
    public final TextView textItemPrice;
    public final LinearLayout groupPostingPreview;
    public final TextView textPostingName;
    public final TextView textQuantity;
    public final TextView textQuantityInline;
    public final ImageView imageScanItPreview;

    /**
     * Stores the views as given, without checks; going through bind is what ensures that every
     * view is present.
     */
    public ViewElementPreviewBinding(LinearLayout rootView, FrameLayout groupWithPrice, FrameLayout groupWithoutPrice, TextView textPrice, LinearLayout groupItemPreview, TextView textItemId, TextView textItemName, ImageView imageItemPreview, TextView textItemPrice, LinearLayout groupPostingPreview, TextView textPostingName, TextView textQuantity, TextView textQuantityInline, ImageView imageScanItPreview) {
        this.rootView = rootView;
        this.groupWithPrice = groupWithPrice;
        this.groupWithoutPrice = groupWithoutPrice;
        this.textPrice = textPrice;
        this.groupItemPreview = groupItemPreview;
        this.textItemId = textItemId;
        this.textItemName = textItemName;
        this.imageItemPreview = imageItemPreview;
        this.textItemPrice = textItemPrice;
        this.groupPostingPreview = groupPostingPreview;
        this.textPostingName = textPostingName;
        this.textQuantity = textQuantity;
        this.textQuantityInline = textQuantityInline;
        this.imageScanItPreview = imageScanItPreview;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's XML layout parameters are not applied; the caller adds the view
     * itself.
     */
    public static ViewElementPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewElementPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent needs a non-null parent, since addView is called on it; passing the
        // parent still lets inflate build fitting layout params for the root.
        View root = inflater.inflate(R.layout.view_element_preview, parent, false);
        if (attachToParent) {
            // Attaching here instead of through inflate's attach flag keeps root as the layout's
            // own view for bind; with that flag, inflate returns the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the thirteen children in field order; the first missing one stops the search.
     */
    public static ViewElementPreviewBinding bind(View rootView) {
        // Keeps the id being checked, so after a break it names the view that was not found.
        int id;
        // A labeled block: break leaves it with id still set, skipping the return, so control
        // falls to the throw.
        missingId: {
            id = R.id.group_with_price;
            // Returns null rather than throwing when the id is absent; the check below turns that
            // null into the break.
            FrameLayout groupWithPrice = ViewBindings.findChildViewById(rootView, id);
            if (groupWithPrice == null) {
                break missingId;
            }

            id = R.id.group_without_price;
            FrameLayout groupWithoutPrice = ViewBindings.findChildViewById(rootView, id);
            if (groupWithoutPrice == null) {
                break missingId;
            }

            id = R.id.text_price;
            TextView textPrice = ViewBindings.findChildViewById(rootView, id);
            if (textPrice == null) {
                break missingId;
            }

            id = R.id.group_item_preview;
            LinearLayout groupItemPreview = ViewBindings.findChildViewById(rootView, id);
            if (groupItemPreview == null) {
                break missingId;
            }

            id = R.id.text_item_id;
            TextView textItemId = ViewBindings.findChildViewById(rootView, id);
            if (textItemId == null) {
                break missingId;
            }

            id = R.id.text_item_name;
            TextView textItemName = ViewBindings.findChildViewById(rootView, id);
            if (textItemName == null) {
                break missingId;
            }

            id = R.id.image_item_preview;
            ImageView imageItemPreview = ViewBindings.findChildViewById(rootView, id);
            if (imageItemPreview == null) {
                break missingId;
            }

            id = R.id.text_item_price;
            TextView textItemPrice = ViewBindings.findChildViewById(rootView, id);
            if (textItemPrice == null) {
                break missingId;
            }

            id = R.id.group_posting_preview;
            LinearLayout groupPostingPreview = ViewBindings.findChildViewById(rootView, id);
            if (groupPostingPreview == null) {
                break missingId;
            }

            id = R.id.text_posting_name;
            TextView textPostingName = ViewBindings.findChildViewById(rootView, id);
            if (textPostingName == null) {
                break missingId;
            }

            id = R.id.text_quantity;
            TextView textQuantity = ViewBindings.findChildViewById(rootView, id);
            if (textQuantity == null) {
                break missingId;
            }

            id = R.id.text_quantity_inline;
            TextView textQuantityInline = ViewBindings.findChildViewById(rootView, id);
            if (textQuantityInline == null) {
                break missingId;
            }

            id = R.id.image_scan_it_preview;
            ImageView imageScanItPreview = ViewBindings.findChildViewById(rootView, id);
            if (imageScanItPreview == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded, so a binding built here never holds a null
            // view.
            return new ViewElementPreviewBinding((LinearLayout) rootView, groupWithPrice, groupWithoutPrice, textPrice, groupItemPreview, textItemId, textItemName, imageItemPreview, textItemPrice, groupPostingPreview, textPostingName, textQuantity, textQuantityInline, imageScanItPreview);
        }
        // Resolves the numeric id to its resource name, in package:id/entry form, so the message
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks a required view surfaces to callers as a NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
