/*
 * Gives typed access to the trouble layout's save button and list. Callers inflate the layout
 * through one of the inflate overloads, or call bind on an existing tree. bind requires both views
 * and throws on the first one that is absent.
 */
package ru.renlero.flex.cysavex.databinding;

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
 * Binds layout/fragment_trouble.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentTroubleBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton buttonSave;
    public final RecyclerView recyclerTroubles;

    public FragmentTroubleBinding(LinearLayout rootView, MaterialButton buttonSave, RecyclerView recyclerTroubles) {
        this.rootView = rootView;
        this.buttonSave = buttonSave;
        this.recyclerTroubles = recyclerTroubles;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTroubleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies LayoutParams without attaching the view during inflation. With
     * attachToParent true the view is added by hand, and a null parent throws
     * NullPointerException.
     */
    public static FragmentTroubleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_trouble, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTroubleBinding bind(View rootView) {
        int id;
        // button_save is checked first. If it and recycler_troubles are both missing, only
        // R.id.button_save ends up in the exception, because the break skips the second lookup.
        missingId: {
            id = R.id.button_save;
            MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
            if (buttonSave == null) {
                break missingId;
            }

            id = R.id.recycler_troubles;
            RecyclerView recyclerTroubles = ViewBindings.findChildViewById(rootView, id);
            if (recyclerTroubles == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout with another root class throws
            // ClassCastException here.
            return new FragmentTroubleBinding((LinearLayout) rootView, buttonSave, recyclerTroubles);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
