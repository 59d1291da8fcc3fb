package ru.renlero.flex.commonfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/view_chooser_bottom_sheet.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class ViewChooserBottomSheetBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView recyclerItems;

    public ViewChooserBottomSheetBinding(LinearLayout rootView, RecyclerView recyclerItems) {
        this.rootView = rootView;
        this.recyclerItems = recyclerItems;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewChooserBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewChooserBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_chooser_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewChooserBottomSheetBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.recycler_items;
            RecyclerView recyclerItems = ViewBindings.findChildViewById(rootView, id);
            if (recyclerItems == null) {
                break missingId;
            }

            return new ViewChooserBottomSheetBinding((LinearLayout) rootView, recyclerItems);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
