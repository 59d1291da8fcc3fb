/*
 * Wraps the single button of the seller pickup suggestion layout in a typed binding. inflate ends
 * in bind, which either finds that button under the given view and returns the binding or throws a
 * NullPointerException naming its id.
 */
package ru.renlero.flex.tasks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.flex.R;

/**
 * Binds layout/bottom_sheet_seller_pickup_suggestion.xml: one field a view, looked up by id; getRoot returns the view it is bound to (a sheet binds its own root, which holds this layout).
 */
public final class BottomSheetSellerPickupSuggestionBinding implements ViewBinding {
    private final View rootView;

    public final MaterialButton buttonUnderstand;

    public BottomSheetSellerPickupSuggestionBinding(View rootView, MaterialButton buttonUnderstand) {
        this.rootView = rootView;
        this.buttonUnderstand = buttonUnderstand;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static BottomSheetSellerPickupSuggestionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetSellerPickupSuggestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; when attachToParent is true it must be
        // non-null.
        View root = inflater.inflate(R.layout.bottom_sheet_seller_pickup_suggestion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetSellerPickupSuggestionBinding bind(View rootView) {
        // Declared outside the block so the error path can still read it.
        int id;
        // With only one view, the labelled block keeps the same exit: a missing button falls
        // through to the error below.
        missingId: {
            id = R.id.button_understand;
            MaterialButton buttonUnderstand = ViewBindings.findChildViewById(rootView, id);
            if (buttonUnderstand == null) {
                break missingId;
            }

            // No cast, so any View holding the button can serve as root.
            return new BottomSheetSellerPickupSuggestionBinding(rootView, buttonUnderstand);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
