/*
 * Binds a car row with edit and trash icons and name and number texts. inflate builds the layout,
 * and bind looks up the four children in order and fails on the first missing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/car_edit_item.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class CarEditItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView imageEdit;
    public final ImageView imageTrash;
    public final TextView textName;
    public final TextView textNumber;

    public CarEditItemBinding(LinearLayout rootView, ImageView imageEdit, ImageView imageTrash, TextView textName, TextView textNumber) {
        this.rootView = rootView;
        this.imageEdit = imageEdit;
        this.imageTrash = imageTrash;
        this.textName = textName;
        this.textNumber = textNumber;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with a null parent and without attaching.
     */
    public static CarEditItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CarEditItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it only supplies layout params here. Attaching is a separate
        // addView step, which needs a non-null parent.
        View root = inflater.inflate(R.layout.car_edit_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CarEditItemBinding bind(View rootView) {
        int id;
        // Each break leaves the block with id still set to the failed lookup, which the error
        // message then resolves to its resource name.
        missingId: {
            id = R.id.image_edit;
            ImageView imageEdit = ViewBindings.findChildViewById(rootView, id);
            if (imageEdit == null) {
                break missingId;
            }

            id = R.id.image_trash;
            ImageView imageTrash = ViewBindings.findChildViewById(rootView, id);
            if (imageTrash == null) {
                break missingId;
            }

            // text_name and text_number are the same ids that CarSelectionItemBinding looks up in
            // its own layout.
            id = R.id.text_name;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.text_number;
            TextView textNumber = ViewBindings.findChildViewById(rootView, id);
            if (textNumber == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout, so binding any other root type throws
            // ClassCastException.
            return new CarEditItemBinding((LinearLayout) rootView, imageEdit, imageTrash, textName, textNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
