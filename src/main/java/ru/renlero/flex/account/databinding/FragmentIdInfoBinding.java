/*
 * Binds the fragment_id_info layout. inflate inflates it detached, optionally adds it to a parent,
 * then passes the root to bind. bind finds the one required button by id and either builds the
 * binding or throws. The root is kept as a plain View, with no cast.
 */
package ru.renlero.flex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.flex.R;

/**
 * Binds layout/fragment_id_info.xml: one field a view, looked up by id; getRoot returns the view it is bound to (a sheet binds its own root, which holds this layout).
 */
public final class FragmentIdInfoBinding implements ViewBinding {
    private final View rootView;

    public final MaterialButton buttonOkay;

    public FragmentIdInfoBinding(View rootView, MaterialButton buttonOkay) {
        this.rootView = rootView;
        this.buttonOkay = buttonOkay;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentIdInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentIdInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Giving the parent with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view. The view is added only in the next step, and a null
        // parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.fragment_id_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentIdInfoBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block to the throw below, with id still
        // holding the id that was not found.
        missingId: {
            id = R.id.button_okay;
            MaterialButton buttonOkay = ViewBindings.findChildViewById(rootView, id);
            if (buttonOkay == null) {
                break missingId;
            }

            return new FragmentIdInfoBinding(rootView, buttonOkay);
        }
        // Turns the id into its full resource name so the exception message shows which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
