/*
 * Binds the self-employed unbind sheet's action button. inflate builds the layout detached,
 * optionally adds it to a parent, and binds the root; a sheet can also bind its own root directly.
 * bind makes a single lookup, so that one id decides whether it succeeds.
 */
package ru.renlero.flex.selfemployed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/bottom_sheet_self_employed_unbind.xml: one field a view, looked up by id; getRoot returns the view it is bound to (a sheet binds its own root, which holds this layout).
 */
public final class BottomSheetSelfEmployedUnbindBinding implements ViewBinding {
    private final View rootView;
    public final Button selfEmployedUnbindBottomSheetAction;

    public BottomSheetSelfEmployedUnbindBinding(View rootView, Button selfEmployedUnbindBottomSheetAction) {
        this.rootView = rootView;
        this.selfEmployedUnbindBottomSheetAction = selfEmployedUnbindBottomSheetAction;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static BottomSheetSelfEmployedUnbindBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent fails at addView; false leaves attaching to the
     * caller.
     */
    public static BottomSheetSelfEmployedUnbindBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_self_employed_unbind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetSelfEmployedUnbindBinding bind(View rootView) {
        // A missing button throws at once with the id's resource name, the same message the
        // labeled-block bindings produce.
        Button action = ViewBindings.findChildViewById(rootView, R.id.self_employed_unbind_bottom_sheet_action);
        if (action == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.self_employed_unbind_bottom_sheet_action));
        }
        // rootView is kept as given, with no cast, so getRoot returns exactly the view that was
        // passed in.
        return new BottomSheetSelfEmployedUnbindBinding(rootView, action);
    }
}
