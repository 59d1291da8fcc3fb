/*
 * Maps the view_personal_data_item layout to two image views and two text views. inflate creates
 * the tree and passes its root to bind. bind looks each view up below the root and returns the
 * holder, or throws naming the first missing id. The root is kept as a plain View, so bind
 * performs no cast on it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/view_personal_data_item.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class PersonalDataItemBinding implements ViewBinding {
    private final View rootView;

    public final AppCompatImageView imageIcon;
    public final AppCompatImageView imageInfo;
    public final AppCompatTextView textTitle;
    public final AppCompatTextView textValue;

    public PersonalDataItemBinding(View rootView, AppCompatImageView imageIcon, AppCompatImageView imageInfo, AppCompatTextView textTitle, AppCompatTextView textValue) {
        this.rootView = rootView;
        this.imageIcon = imageIcon;
        this.imageInfo = imageInfo;
        this.textTitle = textTitle;
        this.textValue = textValue;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static PersonalDataItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PersonalDataItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so the layout's root comes back instead of parent.
        // Attachment follows only when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.view_personal_data_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PersonalDataItemBinding bind(View rootView) {
        int id;
        missingId: {
            // The id is stored before each search, so a break leaves it on the view that was not
            // found.
            id = R.id.image_icon;
            AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = R.id.image_info;
            AppCompatImageView imageInfo = ViewBindings.findChildViewById(rootView, id);
            if (imageInfo == null) {
                break missingId;
            }

            id = R.id.text_title;
            AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.text_value;
            AppCompatTextView textValue = ViewBindings.findChildViewById(rootView, id);
            if (textValue == null) {
                break missingId;
            }

            // Any View type is accepted as root here, unlike the bindings that cast to a concrete
            // layout class.
            return new PersonalDataItemBinding(rootView, imageIcon, imageInfo, textTitle, textValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a missing image_info gives Missing required view with ID:
        // <package>:id/image_info.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
