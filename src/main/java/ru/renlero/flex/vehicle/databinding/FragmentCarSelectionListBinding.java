/*
 * Lets the car selection screen reach its seven views through fields: one typed only as View,
 * three buttons, a frame layout and two lists. inflate hands the inflated root to bind, which
 * looks the views up in declaration order. bind throws naming the first view missing; otherwise it
 * casts the root to LinearLayout and builds the binding.
 */
package ru.renlero.flex.vehicle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.flex.R;

/**
 * Binds layout/fragment_car_selection_list.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentCarSelectionListBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Found and stored as a plain View, so any view class with the id barrier_buttons satisfies
     * the lookup.
     */
    public final View barrierButtons;
    public final MaterialButton buttonAddAuto;
    public final MaterialButton buttonReady;
    public final MaterialButton buttonSave;
    public final FrameLayout groupEmpty;
    public final RecyclerView groupList;
    public final RecyclerView recyclerSelections;

    public FragmentCarSelectionListBinding(LinearLayout rootView, View barrierButtons, MaterialButton buttonAddAuto, MaterialButton buttonReady, MaterialButton buttonSave, FrameLayout groupEmpty, RecyclerView groupList, RecyclerView recyclerSelections) {
        this.rootView = rootView;
        this.barrierButtons = barrierButtons;
        this.buttonAddAuto = buttonAddAuto;
        this.buttonReady = buttonReady;
        this.buttonSave = buttonSave;
        this.groupEmpty = groupEmpty;
        this.groupList = groupList;
        this.recyclerSelections = recyclerSelections;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentCarSelectionListBinding inflate(LayoutInflater inflater) {
        // A detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    public static FragmentCarSelectionListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added by hand only when attachToParent is true; in that case a
        // null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_car_selection_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCarSelectionListBinding bind(View rootView) {
        int id;
        // Seven lookups share one exit: a null result breaks out with id naming that view. Suppose
        // barrier_buttons and button_add_auto are found but button_ready is missing: id is
        // button_ready at the break and the four later lookups are skipped. So at most one missing
        // id is reported per call.
        missingId: {
            id = R.id.barrier_buttons;
            View barrierButtons = ViewBindings.findChildViewById(rootView, id);
            if (barrierButtons == null) {
                break missingId;
            }

            id = R.id.button_add_auto;
            MaterialButton buttonAddAuto = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddAuto == null) {
                break missingId;
            }

            id = R.id.button_ready;
            MaterialButton buttonReady = ViewBindings.findChildViewById(rootView, id);
            if (buttonReady == null) {
                break missingId;
            }

            id = R.id.button_save;
            MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
            if (buttonSave == null) {
                break missingId;
            }

            id = R.id.group_empty;
            FrameLayout groupEmpty = ViewBindings.findChildViewById(rootView, id);
            if (groupEmpty == null) {
                break missingId;
            }

            id = R.id.group_list;
            RecyclerView groupList = ViewBindings.findChildViewById(rootView, id);
            if (groupList == null) {
                break missingId;
            }

            id = R.id.recycler_selections;
            RecyclerView recyclerSelections = ViewBindings.findChildViewById(rootView, id);
            if (recyclerSelections == null) {
                break missingId;
            }

            // Reached only with all seven views found; a root other than a LinearLayout fails this
            // cast with ClassCastException.
            return new FragmentCarSelectionListBinding((LinearLayout) rootView, barrierButtons, buttonAddAuto, buttonReady, buttonSave, groupEmpty, groupList, recyclerSelections);
        }
        // The message is "Missing required view with ID: " followed by the id's package:id/entry
        // name from getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
