package ru.renlero.flex.memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.flex.R;

/**
 * Binds layout/bottom_sheet_inappropriate_content.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class BottomSheetInappropriateContentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton buttonUnderstand;

    public BottomSheetInappropriateContentBinding(LinearLayout rootView, MaterialButton buttonUnderstand) {
        this.rootView = rootView;
        this.buttonUnderstand = buttonUnderstand;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomSheetInappropriateContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetInappropriateContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_inappropriate_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetInappropriateContentBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.button_understand;
            MaterialButton buttonUnderstand = ViewBindings.findChildViewById(rootView, id);
            if (buttonUnderstand == null) {
                break missingId;
            }

            return new BottomSheetInappropriateContentBinding((LinearLayout) rootView, buttonUnderstand);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
