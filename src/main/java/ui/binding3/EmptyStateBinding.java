/*
 * Gives typed access to a phone-entry form: a message, an input field inside a TextInputLayout,
 * and a next button. The inflate overloads create the layout's own root, optionally add it to a
 * parent, and pass the root to bind. bind finds the four views by id in a fixed order and throws
 * on the first absent one.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import ru.renlero.flex.R;

/**
 * Binds layout/empty_state.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class EmptyStateBinding implements ViewBinding {
    /**
     * Kept as a plain View, so bind accepts any root type without a cast.
     */
    private final View rootView;

    public final TextInputEditText enterPhoneInput;
    public final AppCompatTextView enterPhoneMessage;
    public final Button enterPhoneNextButton;
    public final TextInputLayout textInputLayout;

    public EmptyStateBinding(View rootView, TextInputEditText enterPhoneInput, AppCompatTextView enterPhoneMessage, Button enterPhoneNextButton, TextInputLayout textInputLayout) {
        this.rootView = rootView;
        this.enterPhoneInput = enterPhoneInput;
        this.enterPhoneMessage = enterPhoneMessage;
        this.enterPhoneNextButton = enterPhoneNextButton;
        this.textInputLayout = textInputLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static EmptyStateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmptyStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach here; attaching, when asked for, happens
        // through addView on the next lines, which needs a non-null parent.
        View root = inflater.inflate(R.layout.empty_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EmptyStateBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.enter_phone_input;
            TextInputEditText enterPhoneInput = ViewBindings.findChildViewById(rootView, id);
            if (enterPhoneInput == null) {
                break missingId;
            }

            id = R.id.enter_phone_message;
            AppCompatTextView enterPhoneMessage = ViewBindings.findChildViewById(rootView, id);
            if (enterPhoneMessage == null) {
                break missingId;
            }

            id = R.id.enter_phone_next_button;
            // This one is android.widget.Button, unlike the app's own Button type used by other
            // bindings.
            Button enterPhoneNextButton = ViewBindings.findChildViewById(rootView, id);
            if (enterPhoneNextButton == null) {
                break missingId;
            }

            // The id is written in camelCase, and the field name follows it.
            id = R.id.textInputLayout;
            TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout == null) {
                break missingId;
            }

            return new EmptyStateBinding(rootView, enterPhoneInput, enterPhoneMessage, enterPhoneNextButton, textInputLayout);
        }
        // For example, if the message and input are found but the next button is not, id is
        // R.id.enter_phone_next_button and textInputLayout is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
