/*
 * Gives typed access to the views of the cancellation-reasons layout. Callers either call inflate,
 * which inflates the layout and hands its new root to bind, or call bind on a tree they inflated
 * themselves. bind looks up each required view below the root in a fixed order and throws on the
 * first one that is absent. A returned binding therefore never holds a null field, and it keeps no
 * state beyond the view references it was built with.
 */
package ru.renlero.flex.cysavex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.flex.R;

/**
 * Binds layout/fragment_cancellation_reasons.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentCancellationReasonsBinding implements ViewBinding {
    /**
     * The layout's root view. bind casts the given view to LinearLayout, so a layout whose root is
     * another class fails there with ClassCastException.
     */
    private final LinearLayout rootView;

    public final MaterialButton buttonSave;
    public final FrameLayout content;
    /**
     * This field is typed only as ViewBinding. bind wraps the found error_state view in a lambda
     * whose getRoot returns that view, so callers reach it through errorState.getRoot().
     */
    public final ViewBinding errorState;
    public final ProgressBar progressState;
    public final RecyclerView recyclerCancellationReasons;

    public FragmentCancellationReasonsBinding(LinearLayout rootView, MaterialButton buttonSave, FrameLayout content, ViewBinding errorState, ProgressBar progressState, RecyclerView recyclerCancellationReasons) {
        this.rootView = rootView;
        this.buttonSave = buttonSave;
        this.content = content;
        this.errorState = errorState;
        this.progressState = progressState;
        this.recyclerCancellationReasons = recyclerCancellationReasons;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This overload passes no parent, so the root's layout_ attributes are not turned into
     * LayoutParams. A container that later adds the view without params gives it its own defaults.
     */
    public static FragmentCancellationReasonsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed while attachToRoot is false, so the root still gets LayoutParams built
     * from its layout_ attributes, and attaching is done separately. With attachToParent true,
     * parent must be non-null or addView throws NullPointerException.
     */
    public static FragmentCancellationReasonsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_cancellation_reasons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCancellationReasonsBinding bind(View rootView) {
        int id;
        // Each lookup sets id before it searches, so after a break id holds the one that was not
        // found. For example, if content is absent, id stays R.id.content, the exception names it,
        // and the three later ids are never searched.
        missingId: {
            id = R.id.button_save;
            MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
            if (buttonSave == null) {
                break missingId;
            }

            id = R.id.content;
            FrameLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.error_state;
            // The view is looked up as a plain View because only that view is exposed, through the
            // wrapper below.
            View errorStateView = ViewBindings.findChildViewById(rootView, id);
            if (errorStateView == null) {
                break missingId;
            }
            ViewBinding errorState = () -> errorStateView;

            id = R.id.progress_state;
            ProgressBar progressState = ViewBindings.findChildViewById(rootView, id);
            if (progressState == null) {
                break missingId;
            }

            id = R.id.recycler_cancellation_reasons;
            RecyclerView recyclerCancellationReasons = ViewBindings.findChildViewById(rootView, id);
            if (recyclerCancellationReasons == null) {
                break missingId;
            }

            return new FragmentCancellationReasonsBinding((LinearLayout) rootView, buttonSave, content, errorState, progressState, recyclerCancellationReasons);
        }
        // getResourceName gives the full package:type/entry name, so the message shows the id's
        // name rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
