/*
 * Binds a layout whose views are inflated straight into a given parent, so that parent serves as
 * the root. bind looks up five child views in a fixed order and either builds the binding or
 * throws, naming the first one that is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/view_receipt_receiver.xml: one field a view, looked up by id; getRoot returns the layout's parent.
 */
public final class ViewReceiptReceiverBinding implements ViewBinding {
    /**
     * Holds the parent handed to inflate or bind, not a view created from the layout.
     */
    private final View rootView;

    public final EditText editInfo;
    public final TextInputLayout inputInfo;
    public final RadioButton radioButtonSelect;
    public final TextView textDescription;
    public final TextView textTitle;

    public ViewReceiptReceiverBinding(View rootView, EditText editInfo, TextInputLayout inputInfo, RadioButton radioButtonSelect, TextView textDescription, TextView textTitle) {
        this.rootView = rootView;
        this.editInfo = editInfo;
        this.inputInfo = inputInfo;
        this.radioButtonSelect = radioButtonSelect;
        this.textDescription = textDescription;
        this.textTitle = textTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The parent is required because the layout is inflated into it and then bound through it; a
     * null parent throws before any inflation.
     */
    public static ViewReceiptReceiverBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This two-argument inflate attaches the inflated views to parent at once.
        inflater.inflate(R.layout.view_receipt_receiver, parent);
        return bind(parent);
    }

    public static ViewReceiptReceiverBinding bind(View rootView) {
        int id;
        // Each lookup sets id before its check, so a null result breaks out with id still naming
        // that view: if edit_info is found but input_info is not, the message names input_info and
        // the later lookups never run.
        missingId: {
            id = R.id.edit_info;
            EditText editInfo = ViewBindings.findChildViewById(rootView, id);
            if (editInfo == null) {
                break missingId;
            }

            id = R.id.input_info;
            TextInputLayout inputInfo = ViewBindings.findChildViewById(rootView, id);
            if (inputInfo == null) {
                break missingId;
            }

            id = R.id.radio_button_select;
            RadioButton radioButtonSelect = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonSelect == null) {
                break missingId;
            }

            id = R.id.text_description;
            TextView textDescription = ViewBindings.findChildViewById(rootView, id);
            if (textDescription == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            return new ViewReceiptReceiverBinding(rootView, editInfo, inputInfo, radioButtonSelect, textDescription, textTitle);
        }
        // Reached only through a break, so id holds the first id whose view was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
