/*
 * Binds the memo's title and text views, which the layout adds into an existing parent. Unlike the
 * other bindings here, the parent itself becomes the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import ru.renlero.flex.base.presentation.view.ReadMoreTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/courier_memo.xml: one field a view, looked up by id; getRoot returns the layout's parent.
 */
public final class CourierMemoBinding implements ViewBinding {
    private final View rootView;

    public final ReadMoreTextView viewCourierMemoText;
    public final TextView viewCourierMemoTitle;

    public CourierMemoBinding(View rootView, ReadMoreTextView viewCourierMemoText, TextView viewCourierMemoTitle) {
        this.rootView = rootView;
        this.viewCourierMemoText = viewCourierMemoText;
        this.viewCourierMemoTitle = viewCourierMemoTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The parent is required, because the layout is inflated straight into it; a null parent
     * throws before anything is inflated.
     */
    public static CourierMemoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, this two-argument inflate attaches the inflated views to parent,
        // so bind then runs on parent.
        inflater.inflate(R.layout.courier_memo, parent);
        return bind(parent);
    }

    /**
     * rootView here is the parent passed to inflate, and both views are looked up among its
     * children. No cast is needed because the root is kept as a View.
     */
    public static CourierMemoBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.view_courier_memo_text;
            ReadMoreTextView viewCourierMemoText = ViewBindings.findChildViewById(rootView, id);
            if (viewCourierMemoText == null) {
                break missingId;
            }

            id = R.id.view_courier_memo_title;
            TextView viewCourierMemoTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewCourierMemoTitle == null) {
                break missingId;
            }

            return new CourierMemoBinding(rootView, viewCourierMemoText, viewCourierMemoTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
