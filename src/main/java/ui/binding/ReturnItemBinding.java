/*
 * Builds the binding for one return item row. The two-argument inflate inflates the item layout
 * without attaching it, finds five required children by id in a fixed order, and throws an
 * exception naming the first missing one. The three-argument inflate wraps it and attaches the row
 * to the parent only after binding succeeds.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.renlero.flex.R;

import androidx.viewbinding.ViewBinding;

public final class ReturnItemBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final AppCompatTextView exemplarCount;

    public final AppCompatTextView itemId;

    public final AppCompatImageView itemImage;

    public final AppCompatTextView itemName;

    public final AppCompatTextView itemState;

    /**
     * Stores the views without checks; the inflate methods are what ensure each one is non-null.
     */
    public ReturnItemBinding(ConstraintLayout root, AppCompatTextView exemplarCount, AppCompatTextView itemId, AppCompatImageView itemImage, AppCompatTextView itemName, AppCompatTextView itemState) {
        this.root = root;
        this.exemplarCount = exemplarCount;
        this.itemId = itemId;
        this.itemImage = itemImage;
        this.itemName = itemName;
        this.itemState = itemState;
    }

    @Override
    public View getRoot() {


        return root;
    }

    /** The views under the names of their layout ids, as the item adapters read them. */
    public AppCompatTextView getItemReturnDetailItemId() {
        return itemId;
    }

    public AppCompatImageView getItemReturnDetailItemImage() {
        return itemImage;
    }

    public AppCompatTextView getItemReturnDetailItemState() {
        return itemState;
    }

    /**
     * Inflating unattached first and adding afterwards means a layout missing a view throws before
     * anything is added to the parent.
     */
    public static ReturnItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        ReturnItemBinding binding = inflate(inflater, parent);
        // With attachToParent true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) parent.addView(binding.root);
        return binding;
    }

    public static ReturnItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {


        // Passing the parent with attachToParent false lets the inflater use it for the root's
        // layout parameters while leaving attachment to the caller; the parent may be null here.
        View root = inflater.inflate(R.layout.item_details_return_item, parent, false);

        // id of the view looked up last, reported if that view is missing
        int id;
        // As with each lookup below, the id is stored before the null test, so the exception
        // reports the view that failed. If only the item name is missing, id holds
        // R.id.item_return_detail_item_name.
        AppCompatTextView exemplarCount = (AppCompatTextView) ViewBindings.findChildViewById(root, id = R.id.item_return_detail_item_exemplar_count);

        if (exemplarCount != null) {

            AppCompatTextView itemId = (AppCompatTextView) ViewBindings.findChildViewById(root, id = R.id.item_return_detail_item_id);

            if (itemId != null) {

                AppCompatImageView itemImage = (AppCompatImageView) ViewBindings.findChildViewById(root, id = R.id.item_return_detail_item_image);

                if (itemImage != null) {

                    AppCompatTextView itemName = (AppCompatTextView) ViewBindings.findChildViewById(root, id = R.id.item_return_detail_item_name);

                    if (itemName != null) {

                        AppCompatTextView itemState = (AppCompatTextView) ViewBindings.findChildViewById(root, id = R.id.item_return_detail_item_state);

                        if (itemState != null) {
                            return new ReturnItemBinding(
                                    (ConstraintLayout) root,
                                    exemplarCount,
                                    itemId,
                                    itemImage,
                                    itemName,
                                    itemState);
                        }
                    }
                }
            }
        }

        // Reached only when a check fails, so no partial binding is returned and nothing has been
        // attached to a parent.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
