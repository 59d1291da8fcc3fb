/*
 * Wraps one inflated cell: inflate creates the view, optionally adds it to a parent, then bind
 * finds the two icons and the title under it. If any of the three is missing, binding ends with an
 * exception naming that id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/view_cell.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class CellViewBinding implements ViewBinding {
    private final View rootView;

    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;
    public final AppCompatTextView title;

    public CellViewBinding(View rootView, AppCompatImageView leftIcon, AppCompatImageView rightIcon, AppCompatTextView title) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CellViewBinding inflate(LayoutInflater inflater) {
        // No parent and no attach: the cell is created detached, and its layout params come from
        // whichever container adds it later.
        return inflate(inflater, null, false);
    }

    public static CellViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the parent only supplies layout params; adding is
        // done by hand below, and attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.view_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CellViewBinding bind(View rootView) {
        int id;
        // Ids are checked in the order left_icon, right_icon, title; id keeps the one that failed
        // for the message after the block.
        missingId: {
            id = R.id.left_icon;
            AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.right_icon;
            AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new CellViewBinding(rootView, leftIcon, rightIcon, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
