/*
 * Wraps the fragment_pvz_select layout, giving typed fields for its start button, description
 * text, posting checkbox and tare box selector. inflate creates the tree and passes its root to
 * bind. bind searches for the four ids in declaration order. It either constructs the binding or
 * throws a NullPointerException whose message carries the resource name of the first id not found.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.flex.R;
import ru.renlero.flex.base.presentation.view.button.RadioItemView;

/**
 * Binds layout/fragment_pvz_select.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentPvzSelectBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton buttonStartGiveout;
    public final TextView textDescription;
    /**
     * A plain CheckBox, while the tare box selector is a RadioItemView. Each field type must match
     * the view class the layout declares under that id, or the generic lookup in bind throws
     * ClassCastException on assignment.
     */
    public final CheckBox viewPostingSelector;
    public final RadioItemView viewTareBoxSelector;

    public FragmentPvzSelectBinding(LinearLayout rootView, MaterialButton buttonStartGiveout, TextView textDescription, CheckBox viewPostingSelector, RadioItemView viewTareBoxSelector) {
        this.rootView = rootView;
        this.buttonStartGiveout = buttonStartGiveout;
        this.textDescription = textDescription;
        this.viewPostingSelector = viewPostingSelector;
        this.viewTareBoxSelector = viewTareBoxSelector;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent and a false flag, the root keeps no parent layout parameters and addView
     * is never reached, so this overload cannot hit the null-parent case.
     */
    public static FragmentPvzSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPvzSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pvz_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPvzSelectBinding bind(View rootView) {
        int id;
        missingId: {
            // If this first lookup fails, id already equals R.id.button_start_giveout, so the
            // thrown message names it and the later three lookups never run.
            id = R.id.button_start_giveout;
            MaterialButton buttonStartGiveout = ViewBindings.findChildViewById(rootView, id);
            if (buttonStartGiveout == null) {
                break missingId;
            }

            id = R.id.text_description;
            TextView textDescription = ViewBindings.findChildViewById(rootView, id);
            if (textDescription == null) {
                break missingId;
            }

            id = R.id.view_posting_selector;
            CheckBox viewPostingSelector = ViewBindings.findChildViewById(rootView, id);
            if (viewPostingSelector == null) {
                break missingId;
            }

            id = R.id.view_tare_box_selector;
            RadioItemView viewTareBoxSelector = ViewBindings.findChildViewById(rootView, id);
            if (viewTareBoxSelector == null) {
                break missingId;
            }

            return new FragmentPvzSelectBinding((LinearLayout) rootView, buttonStartGiveout, textDescription, viewPostingSelector, viewTareBoxSelector);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
