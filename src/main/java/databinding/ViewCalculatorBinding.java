package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.flex.R;

/**
 * Binds layout/view_calculator.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class ViewCalculatorBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton buttonBackspace;
    public final MaterialButton buttonClear;
    public final MaterialButton buttonDivide;
    public final MaterialButton buttonDot;
    public final MaterialButton buttonEquals;
    public final MaterialButton buttonMinus;
    public final MaterialButton buttonMultiply;
    public final MaterialButton buttonPercent;
    public final MaterialButton buttonPlus;
    public final MaterialButton buttonSign;
    public final ImageView imageButtonClose;
    public final ImageView imageButtonCopy;
    public final TextView textOutput;

    public ViewCalculatorBinding(LinearLayout rootView, MaterialButton buttonBackspace, MaterialButton buttonClear, MaterialButton buttonDivide, MaterialButton buttonDot, MaterialButton buttonEquals, MaterialButton buttonMinus, MaterialButton buttonMultiply, MaterialButton buttonPercent, MaterialButton buttonPlus, MaterialButton buttonSign, ImageView imageButtonClose, ImageView imageButtonCopy, TextView textOutput) {
        this.rootView = rootView;
        this.buttonBackspace = buttonBackspace;
        this.buttonClear = buttonClear;
        this.buttonDivide = buttonDivide;
        this.buttonDot = buttonDot;
        this.buttonEquals = buttonEquals;
        this.buttonMinus = buttonMinus;
        this.buttonMultiply = buttonMultiply;
        this.buttonPercent = buttonPercent;
        this.buttonPlus = buttonPlus;
        this.buttonSign = buttonSign;
        this.imageButtonClose = imageButtonClose;
        this.imageButtonCopy = imageButtonCopy;
        this.textOutput = textOutput;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewCalculatorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewCalculatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_calculator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewCalculatorBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.button_backspace;
            MaterialButton buttonBackspace = ViewBindings.findChildViewById(rootView, id);
            if (buttonBackspace == null) {
                break missingId;
            }

            id = R.id.button_clear;
            MaterialButton buttonClear = ViewBindings.findChildViewById(rootView, id);
            if (buttonClear == null) {
                break missingId;
            }

            id = R.id.button_divide;
            MaterialButton buttonDivide = ViewBindings.findChildViewById(rootView, id);
            if (buttonDivide == null) {
                break missingId;
            }

            id = R.id.button_dot;
            MaterialButton buttonDot = ViewBindings.findChildViewById(rootView, id);
            if (buttonDot == null) {
                break missingId;
            }

            id = R.id.button_equals;
            MaterialButton buttonEquals = ViewBindings.findChildViewById(rootView, id);
            if (buttonEquals == null) {
                break missingId;
            }

            id = R.id.button_minus;
            MaterialButton buttonMinus = ViewBindings.findChildViewById(rootView, id);
            if (buttonMinus == null) {
                break missingId;
            }

            id = R.id.button_multiply;
            MaterialButton buttonMultiply = ViewBindings.findChildViewById(rootView, id);
            if (buttonMultiply == null) {
                break missingId;
            }

            id = R.id.button_percent;
            MaterialButton buttonPercent = ViewBindings.findChildViewById(rootView, id);
            if (buttonPercent == null) {
                break missingId;
            }

            id = R.id.button_plus;
            MaterialButton buttonPlus = ViewBindings.findChildViewById(rootView, id);
            if (buttonPlus == null) {
                break missingId;
            }

            id = R.id.button_sign;
            MaterialButton buttonSign = ViewBindings.findChildViewById(rootView, id);
            if (buttonSign == null) {
                break missingId;
            }

            id = R.id.image_button_close;
            ImageView imageButtonClose = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonClose == null) {
                break missingId;
            }

            id = R.id.image_button_copy;
            ImageView imageButtonCopy = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonCopy == null) {
                break missingId;
            }

            id = R.id.text_output;
            TextView textOutput = ViewBindings.findChildViewById(rootView, id);
            if (textOutput == null) {
                break missingId;
            }

            return new ViewCalculatorBinding((LinearLayout) rootView, buttonBackspace, buttonClear, buttonDivide, buttonDot, buttonEquals, buttonMinus, buttonMultiply, buttonPercent, buttonPlus, buttonSign, imageButtonClose, imageButtonCopy, textOutput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
