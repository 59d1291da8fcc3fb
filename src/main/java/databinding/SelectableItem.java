/*
 * Inflates view_page_state into a given parent and wraps the parent together with an image and two
 * text views found inside it. The constructor is private, so inflate is the only way to obtain
 * one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ru.renlero.flex.R;

/**
 * Binds layout/view_page_state.xml (a merge layout): one field a view, looked up by id; getRoot returns the parent.
 */
public final class SelectableItem implements ViewBinding {
    private final View rootView;
    public final ImageView image;
    public final TextView textTitle;
    public final TextView textDescription;

    private SelectableItem(View rootView, ImageView image, TextView textTitle, TextView textDescription) {
        this.rootView = rootView;
        this.image = image;
        this.textTitle = textTitle;
        this.textDescription = textDescription;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static SelectableItem inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's views to parent. The lookups that follow
        // use parent.findViewById without null checks, so a missing id leaves its field null
        // instead of throwing.
        inflater.inflate(R.layout.view_page_state, parent);
        return new SelectableItem(parent, parent.findViewById(R.id.image),
                parent.findViewById(R.id.text_title), parent.findViewById(R.id.text_description));
    }
}
