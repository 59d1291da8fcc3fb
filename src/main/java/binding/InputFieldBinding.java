/*
 * Holds the views of an input-field layout for view binding: the root, a TextInputEditText, its
 * TextInputLayout and a MaterialRadioButton. getRoot() hands back the stored root view unchanged
 * to meet the ViewBinding contract.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class InputFieldBinding implements ViewBinding {

    public final View root;

    public final TextInputEditText editText;

    public final TextInputLayout inputLayout;

    public final MaterialRadioButton radioButton;

    /**
     * The constructor only assigns references and looks nothing up, so the caller must pass views
     * already found in the inflated layout.
     */
    public InputFieldBinding(View view, TextInputEditText textInputEditText, TextInputLayout textInputLayout, MaterialRadioButton materialRadioButton, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.root = view;
        this.editText = textInputEditText;
        this.inputLayout = textInputLayout;
        this.radioButton = materialRadioButton;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
