/*
 * Turns the giveout screen's layout into an object that holds its six child views. inflate builds
 * the view tree and may attach it to a parent, then hands the root to bind. bind looks up each id
 * in a fixed order and either returns a filled binding or throws on the first id it cannot find.
 * Every field is final and set once in the constructor, so a binding keeps the same views for its
 * whole life.
 */
package ru.renlero.flex.flexgiveout.databinding;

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
 * Binds layout/fragment_giveout.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentGiveoutBinding implements ViewBinding {
    /**
     * Private and typed LinearLayout because bind casts the root to that type; getRoot exposes it
     * under that narrower type.
     */
    private final LinearLayout rootView;

    public final MaterialButton buttonGiveout;
    public final MaterialButton buttonProblem;
    public final RecyclerView recyclerBox;
    public final TextView textQuantityTitle;
    public final TextView textQuantityValue;
    public final TextView viewInfo;

    public FragmentGiveoutBinding(LinearLayout rootView, MaterialButton buttonGiveout, MaterialButton buttonProblem, RecyclerView recyclerBox, TextView textQuantityTitle, TextView textQuantityValue, TextView viewInfo) {
        this.rootView = rootView;
        this.buttonGiveout = buttonGiveout;
        this.buttonProblem = buttonProblem;
        this.recyclerBox = recyclerBox;
        this.textQuantityTitle = textQuantityTitle;
        this.textQuantityValue = textQuantityValue;
        this.viewInfo = viewInfo;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentGiveoutBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attachment, the root gets no layout params from a container;
        // use the three-argument form when the parent is known.
        return inflate(inflater, null, false);
    }

    public static FragmentGiveoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater only uses parent to build layout
        // params. Attaching is done by addView below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_giveout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentGiveoutBinding bind(View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so on break id names the first view
        // not found, and later ids are never searched. Example: if button_giveout is found but
        // button_problem is not, the exception reads "Missing required view with ID:
        // <package>:id/button_problem".
        missingId: {
            id = R.id.button_giveout;
            MaterialButton buttonGiveout = ViewBindings.findChildViewById(rootView, id);
            if (buttonGiveout == null) {
                break missingId;
            }

            id = R.id.button_problem;
            MaterialButton buttonProblem = ViewBindings.findChildViewById(rootView, id);
            if (buttonProblem == null) {
                break missingId;
            }

            id = R.id.recycler_box;
            RecyclerView recyclerBox = ViewBindings.findChildViewById(rootView, id);
            if (recyclerBox == null) {
                break missingId;
            }

            id = R.id.text_quantity_title;
            TextView textQuantityTitle = ViewBindings.findChildViewById(rootView, id);
            if (textQuantityTitle == null) {
                break missingId;
            }

            id = R.id.text_quantity_value;
            TextView textQuantityValue = ViewBindings.findChildViewById(rootView, id);
            if (textQuantityValue == null) {
                break missingId;
            }

            id = R.id.view_info;
            TextView viewInfo = ViewBindings.findChildViewById(rootView, id);
            if (viewInfo == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed in is not a LinearLayout.
            return new FragmentGiveoutBinding((LinearLayout) rootView, buttonGiveout, buttonProblem, recyclerBox, textQuantityTitle, textQuantityValue, viewInfo);
        }
        // getResourceName gives the package:type/entry form of the id that was still stored when
        // the block was left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
