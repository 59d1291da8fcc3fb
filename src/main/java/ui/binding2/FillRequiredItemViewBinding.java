/*
 * Gives typed access to an icon, an action text and a title from a layout inflated into a caller's
 * parent. inflate adds the layout to the parent and passes the parent to bind, which finds the
 * three views by id, in order, and throws on the first that is absent.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/fill_required_item_view.xml: one field a view, looked up by id; getRoot returns the layout's parent.
 */
public final class FillRequiredItemViewBinding implements ViewBinding {
    /**
     * Holds the parent that inflate received, so getRoot returns a container the caller already
     * owns.
     */
    private final View rootView;

    public final ImageView imageIcon;
    public final TextView textButtonAction;
    public final TextView textTitle;

    public FillRequiredItemViewBinding(View rootView, ImageView imageIcon, TextView textButtonAction, TextView textTitle) {
        this.rootView = rootView;
        this.imageIcon = imageIcon;
        this.textButtonAction = textButtonAction;
        this.textTitle = textTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FillRequiredItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The returned view is ignored; with a non-null root the inflater attaches the children to
        // parent, where bind then searches.
        inflater.inflate(R.layout.fill_required_item_view, parent);
        return bind(parent);
    }

    public static FillRequiredItemViewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.image_icon;
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = R.id.text_button_action;
            TextView textButtonAction = ViewBindings.findChildViewById(rootView, id);
            if (textButtonAction == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            return new FillRequiredItemViewBinding(rootView, imageIcon, textButtonAction, textTitle);
        }
        // id still holds the lookup that failed; for instance, with image_icon present and
        // text_button_action absent, the message names text_button_action.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
