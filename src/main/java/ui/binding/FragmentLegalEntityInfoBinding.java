/*
 * Builds a typed holder for the views of the fragment_legal_entity_info layout. inflate creates
 * the view tree and passes its root to bind. bind finds the confirm button and the list container
 * by id, and throws a NullPointerException naming the first id it cannot find. The constructor
 * sets the fields once, and callers read them directly.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.flex.R;

/**
 * Binds layout/fragment_legal_entity_info.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentLegalEntityInfoBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton fragmentLegalEntityConfirmButton;
    public final LinearLayout fragmentLegalEntityListContainer;

    public FragmentLegalEntityInfoBinding(LinearLayout rootView, MaterialButton fragmentLegalEntityConfirmButton, LinearLayout fragmentLegalEntityListContainer) {
        this.rootView = rootView;
        this.fragmentLegalEntityConfirmButton = fragmentLegalEntityConfirmButton;
        this.fragmentLegalEntityListContainer = fragmentLegalEntityListContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentLegalEntityInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentLegalEntityInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so a non-null parent only supplies layout parameters.
        // The next line does the attaching, and it needs a non-null parent whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.fragment_legal_entity_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentLegalEntityInfoBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id it was
        // searching for, so the code after the block reports that exact view.
        missingId: {
            id = R.id.fragment_legal_entity_confirm_button;
            MaterialButton fragmentLegalEntityConfirmButton = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLegalEntityConfirmButton == null) {
                break missingId;
            }

            id = R.id.fragment_legal_entity_list_container;
            LinearLayout fragmentLegalEntityListContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLegalEntityListContainer == null) {
                break missingId;
            }

            // The cast expects the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here, after every lookup has succeeded.
            return new FragmentLegalEntityInfoBinding((LinearLayout) rootView, fragmentLegalEntityConfirmButton, fragmentLegalEntityListContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
