/*
 * Gives typed access to one row of the task-trouble list: a radio button and the trouble's name.
 * inflate creates a fresh row and hands it to bind. bind can also take an existing row view, and
 * it throws if either required view is missing.
 */
package ru.renlero.flex.cysavex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/item_task_trouble.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class ItemTaskTroubleBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RadioButton radioTrouble;
    public final TextView textTroubleName;

    public ItemTaskTroubleBinding(LinearLayout rootView, RadioButton radioTrouble, TextView textTroubleName) {
        this.rootView = rootView;
        this.radioTrouble = radioTrouble;
        this.textTroubleName = textTroubleName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemTaskTroubleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing the list as parent gives the row its LayoutParams. RecyclerView adds item views
     * itself, so callers creating a row for it pass false for attachToParent.
     */
    public static ItemTaskTroubleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_task_trouble, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTaskTroubleBinding bind(View rootView) {
        int id;
        // The radio button is looked up first. If both views are missing, the exception names only
        // R.id.radio_trouble.
        missingId: {
            id = R.id.radio_trouble;
            RadioButton radioTrouble = ViewBindings.findChildViewById(rootView, id);
            if (radioTrouble == null) {
                break missingId;
            }

            id = R.id.text_trouble_name;
            TextView textTroubleName = ViewBindings.findChildViewById(rootView, id);
            if (textTroubleName == null) {
                break missingId;
            }

            // The row's root must be a LinearLayout; another root class throws ClassCastException
            // at this cast.
            return new ItemTaskTroubleBinding((LinearLayout) rootView, radioTrouble, textTroubleName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
