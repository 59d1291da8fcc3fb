/*
 * Holds a paging control's two text views and its previous and next buttons. inflate builds the
 * layout detached, optionally adds it to parent, and passes the new root to bind. bind finds the
 * four views by id in order and throws, naming the id, at the first one missing. The root is
 * stored as a plain View, so its type is never checked.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/view_adapter_controller.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class ViewAdapterControllerBinding implements ViewBinding {
    private final View rootView;

    public final AppCompatTextView viewAdapterControllerEmptyTitle;
    public final ImageButton viewAdapterControllerNextBtn;
    public final ImageButton viewAdapterControllerPreviousBtn;
    public final AppCompatTextView viewAdapterControllerTitle;

    public ViewAdapterControllerBinding(View rootView, AppCompatTextView viewAdapterControllerEmptyTitle, ImageButton viewAdapterControllerNextBtn, ImageButton viewAdapterControllerPreviousBtn, AppCompatTextView viewAdapterControllerTitle) {
        this.rootView = rootView;
        this.viewAdapterControllerEmptyTitle = viewAdapterControllerEmptyTitle;
        this.viewAdapterControllerNextBtn = viewAdapterControllerNextBtn;
        this.viewAdapterControllerPreviousBtn = viewAdapterControllerPreviousBtn;
        this.viewAdapterControllerTitle = viewAdapterControllerTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewAdapterControllerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. When a parent is given, it still lends
     * its layout parameters to the root even if the view is not added.
     */
    public static ViewAdapterControllerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_adapter_controller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: on a root whose previous button is absent, the empty title and the next button are
     * found and the third lookup returns null. The message then carries the resource name of
     * view_adapter_controller_previous_btn, and the title lookup never runs.
     */
    public static ViewAdapterControllerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.view_adapter_controller_empty_title;
            AppCompatTextView viewAdapterControllerEmptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewAdapterControllerEmptyTitle == null) {
                break missingId;
            }

            id = R.id.view_adapter_controller_next_btn;
            ImageButton viewAdapterControllerNextBtn = ViewBindings.findChildViewById(rootView, id);
            if (viewAdapterControllerNextBtn == null) {
                break missingId;
            }

            id = R.id.view_adapter_controller_previous_btn;
            ImageButton viewAdapterControllerPreviousBtn = ViewBindings.findChildViewById(rootView, id);
            if (viewAdapterControllerPreviousBtn == null) {
                break missingId;
            }

            id = R.id.view_adapter_controller_title;
            AppCompatTextView viewAdapterControllerTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewAdapterControllerTitle == null) {
                break missingId;
            }

            // The views reach the constructor in the order of its parameters. Swapping the two
            // ImageButton arguments would still compile but would wire next and previous
            // backwards.
            return new ViewAdapterControllerBinding(rootView, viewAdapterControllerEmptyTitle, viewAdapterControllerNextBtn, viewAdapterControllerPreviousBtn, viewAdapterControllerTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
