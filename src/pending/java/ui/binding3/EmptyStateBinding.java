package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;
import ru.renlero.flex.base.presentation.view.button.Button;

/**
 * Binds layout/empty_state.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class EmptyStateBinding implements ViewBinding {
    private final View rootView;

    public final Button button;
    public final EditText enterPhoneInput;
    public final ImageView image;
    public final TextView message;
    public final TextView title;

    public EmptyStateBinding(View rootView, Button button, EditText enterPhoneInput, ImageView image, TextView message, TextView title) {
        this.rootView = rootView;
        this.button = button;
        this.enterPhoneInput = enterPhoneInput;
        this.image = image;
        this.message = message;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static EmptyStateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmptyStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.empty_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EmptyStateBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.enter_phone_input;
            EditText enterPhoneInput = ViewBindings.findChildViewById(rootView, id);
            if (enterPhoneInput == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new EmptyStateBinding(rootView, button, enterPhoneInput, image, message, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
