/*
 * Gives typed access to the three text views of one box row in the giveout layout. inflate creates
 * a row and passes it to bind. bind searches below the given root for each required id in a fixed
 * order and throws on the first one that is absent, so the returned binding never holds null.
 */
package ru.renlero.flex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/item_box_giveout.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class ItemBoxGiveoutBinding implements ViewBinding {
    /**
     * The row's root view. bind casts it to LinearLayout, so a root of any other class throws
     * ClassCastException.
     */
    private final LinearLayout rootView;

    public final TextView textBoxId;
    public final TextView textBoxNumber;
    public final TextView textBoxWeight;

    public ItemBoxGiveoutBinding(LinearLayout rootView, TextView textBoxId, TextView textBoxNumber, TextView textBoxWeight) {
        this.rootView = rootView;
        this.textBoxId = textBoxId;
        this.textBoxNumber = textBoxNumber;
        this.textBoxWeight = textBoxWeight;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemBoxGiveoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies LayoutParams here. The view is added to it only when attachToParent is
     * true, and then parent must not be null.
     */
    public static ItemBoxGiveoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_box_giveout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBoxGiveoutBinding bind(View rootView) {
        int id;
        // The id assigned before each search is what the exception reports. If text_box_number is
        // absent, id stays R.id.text_box_number, and text_box_weight is never checked.
        missingId: {
            id = R.id.text_box_id;
            TextView textBoxId = ViewBindings.findChildViewById(rootView, id);
            if (textBoxId == null) {
                break missingId;
            }

            id = R.id.text_box_number;
            TextView textBoxNumber = ViewBindings.findChildViewById(rootView, id);
            if (textBoxNumber == null) {
                break missingId;
            }

            id = R.id.text_box_weight;
            TextView textBoxWeight = ViewBindings.findChildViewById(rootView, id);
            if (textBoxWeight == null) {
                break missingId;
            }

            return new ItemBoxGiveoutBinding((LinearLayout) rootView, textBoxId, textBoxNumber, textBoxWeight);
        }
        // Turns the numeric id into its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
