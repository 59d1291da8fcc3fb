/*
 * Gives typed access to the views of the seller-reason layout: a save button, two lists and a hint
 * view. The inflate overloads inflate that layout and pass the new root to bind. bind also accepts
 * a tree inflated elsewhere, finds each required id below that root in a fixed order, and throws
 * on the first one that is missing. The constructor only stores what bind found.
 */
package ru.renlero.flex.cysavex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.flex.R;

/**
 * Binds layout/fragment_seller_reason.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentSellerReasonBinding implements ViewBinding {
    /**
     * The layout's root view. bind casts it to LinearLayout, so another root class throws
     * ClassCastException.
     */
    private final LinearLayout rootView;

    public final MaterialButton buttonSaveReason;
    public final RecyclerView recyclerPhoto;
    public final RecyclerView recyclerReason;
    /**
     * Declared and looked up as an ImageView. bind checks only that the id exists, and the cast at
     * the assignment throws if the layout holds another view class under that id.
     */
    public final ImageView textPhotoRequiredHint;

    public FragmentSellerReasonBinding(LinearLayout rootView, MaterialButton buttonSaveReason, RecyclerView recyclerPhoto, RecyclerView recyclerReason, ImageView textPhotoRequiredHint) {
        this.rootView = rootView;
        this.buttonSaveReason = buttonSaveReason;
        this.recyclerPhoto = recyclerPhoto;
        this.recyclerReason = recyclerReason;
        this.textPhotoRequiredHint = textPhotoRequiredHint;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSellerReasonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attachToRoot false gives the root LayoutParams from its layout_
     * attributes. When attachToParent is true, parent is attached by hand and must not be null.
     */
    public static FragmentSellerReasonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_seller_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSellerReasonBinding bind(View rootView) {
        int id;
        // When a view is missing, the break leaves id on that lookup. For example, a layout
        // without recycler_reason stops there with id = R.id.recycler_reason, and
        // text_photo_required_hint is not checked.
        missingId: {
            id = R.id.button_save_reason;
            MaterialButton buttonSaveReason = ViewBindings.findChildViewById(rootView, id);
            if (buttonSaveReason == null) {
                break missingId;
            }

            id = R.id.recycler_photo;
            RecyclerView recyclerPhoto = ViewBindings.findChildViewById(rootView, id);
            if (recyclerPhoto == null) {
                break missingId;
            }

            id = R.id.recycler_reason;
            RecyclerView recyclerReason = ViewBindings.findChildViewById(rootView, id);
            if (recyclerReason == null) {
                break missingId;
            }

            id = R.id.text_photo_required_hint;
            ImageView textPhotoRequiredHint = ViewBindings.findChildViewById(rootView, id);
            if (textPhotoRequiredHint == null) {
                break missingId;
            }

            return new FragmentSellerReasonBinding((LinearLayout) rootView, buttonSaveReason, recyclerPhoto, recyclerReason, textPhotoRequiredHint);
        }
        // Resolves the remembered id to its package:type/entry name so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
