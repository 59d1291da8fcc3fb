package rejectcausebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/view_element_preview.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class ViewElementPreviewBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final FrameLayout groupWithPrice;
    public final FrameLayout groupWithoutPrice;
    public final TextView textPrice;

    public ViewElementPreviewBinding(LinearLayout rootView, FrameLayout groupWithPrice, FrameLayout groupWithoutPrice, TextView textPrice) {
        this.rootView = rootView;
        this.groupWithPrice = groupWithPrice;
        this.groupWithoutPrice = groupWithoutPrice;
        this.textPrice = textPrice;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewElementPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewElementPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_element_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewElementPreviewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.group_with_price;
            FrameLayout groupWithPrice = ViewBindings.findChildViewById(rootView, id);
            if (groupWithPrice == null) {
                break missingId;
            }

            id = R.id.group_without_price;
            FrameLayout groupWithoutPrice = ViewBindings.findChildViewById(rootView, id);
            if (groupWithoutPrice == null) {
                break missingId;
            }

            id = R.id.text_price;
            TextView textPrice = ViewBindings.findChildViewById(rootView, id);
            if (textPrice == null) {
                break missingId;
            }

            return new ViewElementPreviewBinding((LinearLayout) rootView, groupWithPrice, groupWithoutPrice, textPrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
