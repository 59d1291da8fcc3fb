/*
 * Gives typed access to the views of the seller reject info layout: a button and two RecyclerViews
 * for photos and reasons. bind looks up the three ids in order below a LinearLayout root and
 * throws on the first missing one, so a binding made by bind has all three set.
 */
package ru.renlero.flex.tasks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.flex.R;

/**
 * Binds layout/fragment_seller_reject_info.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentSellerRejectInfoBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton buttonAlright;
    /**
     * recyclerPhoto and recyclerReason share a type, so only their ids tell them apart. Swapping
     * the two ids in bind would still compile and would exchange the lists.
     */
    public final RecyclerView recyclerPhoto;
    public final RecyclerView recyclerReason;

    public FragmentSellerRejectInfoBinding(LinearLayout rootView, MaterialButton buttonAlright, RecyclerView recyclerPhoto, RecyclerView recyclerReason) {
        this.rootView = rootView;
        this.buttonAlright = buttonAlright;
        this.recyclerPhoto = recyclerPhoto;
        this.recyclerReason = recyclerReason;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSellerRejectInfoBinding inflate(LayoutInflater inflater) {
        // Same as inflate with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static FragmentSellerRejectInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root. Attaching then goes through
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_seller_reject_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSellerRejectInfoBinding bind(View rootView) {
        int id;
        // id tracks the current lookup, so the shared error path after the block reports exactly
        // which one failed.
        missingId: {
            id = R.id.button_alright;
            MaterialButton buttonAlright = ViewBindings.findChildViewById(rootView, id);
            if (buttonAlright == null) {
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

            // Reached only with all three views found; the cast throws ClassCastException if the
            // layout's root is not a LinearLayout.
            return new FragmentSellerRejectInfoBinding((LinearLayout) rootView, buttonAlright, recyclerPhoto, recyclerReason);
        }
        // getResourceName turns the int id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
