/*
 * Holds a pager control's next and previous buttons and its title as typed fields. inflate creates
 * the layout without attaching it, adds it to parent only when attachToParent is true, and binds
 * the new root. bind searches for the three views by id in order and throws, naming the id, at the
 * first one not found.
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
 * Binds layout/view_pager_adapter_controller.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class ViewPagerAdapterControllerBinding implements ViewBinding {
    /**
     * Kept as a plain View, so unlike the LinearLayout-rooted bindings, any root type is accepted.
     */
    private final View rootView;

    public final ImageButton imageButtonNext;
    public final ImageButton imageButtonPrevious;
    public final AppCompatTextView textTitle;

    public ViewPagerAdapterControllerBinding(View rootView, ImageButton imageButtonNext, ImageButton imageButtonPrevious, AppCompatTextView textTitle) {
        this.rootView = rootView;
        this.imageButtonNext = imageButtonNext;
        this.imageButtonPrevious = imageButtonPrevious;
        this.textTitle = textTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root is neither attached nor given layout parameters derived from a
     * parent.
     */
    public static ViewPagerAdapterControllerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewPagerAdapterControllerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_pager_adapter_controller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: a root holding both buttons but no text_title passes two lookups and fails the
     * third, so the message names text_title. Each found view's type is checked by the cast at its
     * assignment.
     */
    public static ViewPagerAdapterControllerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.image_button_next;
            ImageButton imageButtonNext = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonNext == null) {
                break missingId;
            }

            id = R.id.image_button_previous;
            ImageButton imageButtonPrevious = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonPrevious == null) {
                break missingId;
            }

            id = R.id.text_title;
            AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            return new ViewPagerAdapterControllerBinding(rootView, imageButtonNext, imageButtonPrevious, textTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
