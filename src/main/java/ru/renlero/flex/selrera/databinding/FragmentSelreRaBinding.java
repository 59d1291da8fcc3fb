/*
 * Holds typed references to the nine views of the fragment_flex_calendar layout. Both inflate
 * overloads end in bind, which resolves every id once, in declaration order. It either returns a
 * binding with no null field or throws, naming the first id it could not find. The root is cast to
 * FrameLayout, so the layout's top element must be one.
 */
package ru.renlero.flex.selrera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.flex.R;

/**
 * Binds layout/fragment_flex_calendar.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentSelreRaBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot with the narrower FrameLayout type rather than the
     * plain View that ViewBinding declares.
     */
    private final FrameLayout rootView;

    public final MaterialButton buttonAcceptShift;
    public final MaterialButton buttonUpdate;
    public final FrameLayout groupAbsent;
    public final FrameLayout groupShifts;
    public final SwipeRefreshLayout layoutSwipeToRefresh;
    public final RecyclerView recyclerDate;
    public final RecyclerView recyclerShift;
    public final TextView textAbsentDescription;
    public final TextView textAbsentTitle;

    /**
     * Stores the views as given without checks; bind is the path that makes sure each one was
     * found.
     */
    public FragmentSelreRaBinding(FrameLayout rootView, MaterialButton buttonAcceptShift, MaterialButton buttonUpdate, FrameLayout groupAbsent, FrameLayout groupShifts, SwipeRefreshLayout layoutSwipeToRefresh, RecyclerView recyclerDate, RecyclerView recyclerShift, TextView textAbsentDescription, TextView textAbsentTitle) {
        this.rootView = rootView;
        this.buttonAcceptShift = buttonAcceptShift;
        this.buttonUpdate = buttonUpdate;
        this.groupAbsent = groupAbsent;
        this.groupShifts = groupShifts;
        this.layoutSwipeToRefresh = layoutSwipeToRefresh;
        this.recyclerDate = recyclerDate;
        this.recyclerShift = recyclerShift;
        this.textAbsentDescription = textAbsentDescription;
        this.textAbsentTitle = textAbsentTitle;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root's layout_ attributes are not resolved against any parent
     * and the view is left unattached.
     */
    public static FragmentSelreRaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSelreRaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the view afterwards keeps the parent for
        // layout parameters while still returning the layout's own root rather than the parent;
        // when attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_flex_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSelreRaBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // failed.
        int id;
        // Each lookup breaks out of this labelled block on the first null and skips the rest;
        // falling out of the block is the only way to reach the error below.
        missingId: {
            id = R.id.button_accept_shift;
            // findChildViewById searches the views under rootView, not rootView itself.
            MaterialButton buttonAcceptShift = ViewBindings.findChildViewById(rootView, id);
            if (buttonAcceptShift == null) {
                break missingId;
            }

            id = R.id.button_update;
            MaterialButton buttonUpdate = ViewBindings.findChildViewById(rootView, id);
            if (buttonUpdate == null) {
                break missingId;
            }

            id = R.id.group_absent;
            FrameLayout groupAbsent = ViewBindings.findChildViewById(rootView, id);
            if (groupAbsent == null) {
                break missingId;
            }

            id = R.id.group_shifts;
            FrameLayout groupShifts = ViewBindings.findChildViewById(rootView, id);
            if (groupShifts == null) {
                break missingId;
            }

            id = R.id.layout_swipe_to_refresh;
            SwipeRefreshLayout layoutSwipeToRefresh = ViewBindings.findChildViewById(rootView, id);
            if (layoutSwipeToRefresh == null) {
                break missingId;
            }

            id = R.id.recycler_date;
            RecyclerView recyclerDate = ViewBindings.findChildViewById(rootView, id);
            if (recyclerDate == null) {
                break missingId;
            }

            id = R.id.recycler_shift;
            RecyclerView recyclerShift = ViewBindings.findChildViewById(rootView, id);
            if (recyclerShift == null) {
                break missingId;
            }

            id = R.id.text_absent_description;
            TextView textAbsentDescription = ViewBindings.findChildViewById(rootView, id);
            if (textAbsentDescription == null) {
                break missingId;
            }

            id = R.id.text_absent_title;
            TextView textAbsentTitle = ViewBindings.findChildViewById(rootView, id);
            if (textAbsentTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound root is not a FrameLayout.
            return new FragmentSelreRaBinding((FrameLayout) rootView, buttonAcceptShift, buttonUpdate, groupAbsent, groupShifts, layoutSwipeToRefresh, recyclerDate, recyclerShift, textAbsentDescription, textAbsentTitle);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
