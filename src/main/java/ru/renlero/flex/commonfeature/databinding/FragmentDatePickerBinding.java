package ru.renlero.flex.commonfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.flex.R;

/**
 * Binds layout/fragment_date_picker.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentDatePickerBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton buttonSave;
    public final RecyclerView recycler;
    public final TextView textInfo;

    public FragmentDatePickerBinding(LinearLayout rootView, MaterialButton buttonSave, RecyclerView recycler, TextView textInfo) {
        this.rootView = rootView;
        this.buttonSave = buttonSave;
        this.recycler = recycler;
        this.textInfo = textInfo;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentDatePickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDatePickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_date_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDatePickerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.button_save;
            MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
            if (buttonSave == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.text_info;
            TextView textInfo = ViewBindings.findChildViewById(rootView, id);
            if (textInfo == null) {
                break missingId;
            }

            return new FragmentDatePickerBinding((LinearLayout) rootView, buttonSave, recycler, textInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
