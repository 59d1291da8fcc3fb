/*
 * Binds the masked-input row: a title, a TextInputLayout and an EditText. inflate creates the row
 * detached, adds it to a parent only when asked, and hands it to bind, which finds the three views
 * and casts the root to LinearLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import ru.renlero.flex.R;

/**
 * Binds layout/item_masked_input.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class ItemMaskedInputBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final EditText editText;
    public final TextInputLayout inputLayout;
    public final TextView title;

    public ItemMaskedInputBinding(LinearLayout rootView, EditText editText, TextInputLayout inputLayout, TextView title) {
        this.rootView = rootView;
        this.editText = editText;
        this.inputLayout = inputLayout;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemMaskedInputBinding inflate(LayoutInflater inflater) {
        // Shortcut with no parent: the row gets default layout params until some container adds
        // it.
        return inflate(inflater, null, false);
    }

    public static ItemMaskedInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_masked_input, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMaskedInputBinding bind(View rootView) {
        int id;
        // Lookup order is edit_text, input_layout, title; if the edit text and the title are both
        // missing, the message names edit_text, the first one checked.
        missingId: {
            id = R.id.edit_text;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.input_layout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast succeeds only when the row's root is a LinearLayout; otherwise a
            // ClassCastException is thrown, not the missing-view exception.
            return new ItemMaskedInputBinding((LinearLayout) rootView, editText, inputLayout, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
