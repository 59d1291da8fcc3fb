/*
 * Binds a layout whose root is a merge, so its two text views live directly in a caller's
 * container. inflate adds them to parent and then calls bind on parent, which makes that container
 * the binding's root. bind finds both views among its descendants, the text before the number, and
 * throws on the first one missing.
 */
package ru.renlero.flex.tasks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/view_numbered_list_item.xml: one field a view, looked up by id; getRoot returns the layout's parent (its root is a merge).
 */
public final class ViewNumberedListItemBinding implements ViewBinding {
    private final View rootView;

    public final TextView viewNumberedListItemText;
    public final TextView viewNumberedListItemTextNumber;

    public ViewNumberedListItemBinding(View rootView, TextView viewNumberedListItemText, TextView viewNumberedListItemTextNumber) {
        this.rootView = rootView;
        this.viewNumberedListItemText = viewNumberedListItemText;
        this.viewNumberedListItemTextNumber = viewNumberedListItemTextNumber;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewNumberedListItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A merge root needs a container to receive its children, so a null parent is rejected
        // before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, which a merge layout requires; the returned
        // view is ignored because bind is given parent.
        inflater.inflate(R.layout.view_numbered_list_item, parent);
        return bind(parent);
    }

    public static ViewNumberedListItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.view_numbered_list_item_text;
            TextView viewNumberedListItemText = ViewBindings.findChildViewById(rootView, id);
            if (viewNumberedListItemText == null) {
                break missingId;
            }

            id = R.id.view_numbered_list_item_text_number;
            TextView viewNumberedListItemTextNumber = ViewBindings.findChildViewById(rootView, id);
            if (viewNumberedListItemTextNumber == null) {
                break missingId;
            }

            // rootView is kept as a plain View with no cast, since the root is whatever container
            // the merge children were added to.
            return new ViewNumberedListItemBinding(rootView, viewNumberedListItemText, viewNumberedListItemTextNumber);
        }
        // The first missing id of the two, in lookup order, is the one named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
