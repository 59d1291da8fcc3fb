/*
 * Gives a calculator panel's twenty-three views typed fields: ten digit buttons, ten operator and
 * edit buttons, two image controls and the output text. inflate builds the layout detached from
 * parent, adds it on request, and hands the root to bind. bind looks up each view by id in one
 * fixed sequence and stops at the first id that finds nothing, reporting it. Only when all views
 * are present does it cast the root to LinearLayout and build the binding.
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
import com.google.android.material.button.MaterialButton;
import ru.renlero.flex.R;

/**
 * Binds layout/view_calculator.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class ViewCalculatorBinding implements ViewBinding {
    /**
     * Typed as LinearLayout so that getRoot can return it without a cast; bind makes that cast
     * once, at the end.
     */
    private final LinearLayout rootView;

    /**
     * The fields declare the digit buttons right after backspace, but the constructor takes the
     * digits last. Declaration order has no effect on wiring, which follows the constructor's
     * parameters.
     */
    public final MaterialButton buttonBackspace;
    public final MaterialButton button0;
    public final MaterialButton button1;
    public final MaterialButton button2;
    public final MaterialButton button3;
    public final MaterialButton button4;
    public final MaterialButton button5;
    public final MaterialButton button6;
    public final MaterialButton button7;
    public final MaterialButton button8;
    public final MaterialButton button9;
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

    /**
     * The parameters run through the ten non-digit buttons in alphabetical order, then close, copy
     * and the output text, then button0 to button9, matching the order in which bind looks them
     * up. A caller building the binding by hand must keep this order, because every MaterialButton
     * parameter shares one type and a swap would compile.
     */
    public ViewCalculatorBinding(LinearLayout rootView, MaterialButton buttonBackspace, MaterialButton buttonClear, MaterialButton buttonDivide, MaterialButton buttonDot, MaterialButton buttonEquals, MaterialButton buttonMinus, MaterialButton buttonMultiply, MaterialButton buttonPercent, MaterialButton buttonPlus, MaterialButton buttonSign, ImageView imageButtonClose, ImageView imageButtonCopy, TextView textOutput, MaterialButton button0, MaterialButton button1, MaterialButton button2, MaterialButton button3, MaterialButton button4, MaterialButton button5, MaterialButton button6, MaterialButton button7, MaterialButton button8, MaterialButton button9) {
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
        this.button0 = button0;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.button7 = button7;
        this.button8 = button8;
        this.button9 = button9;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The result is detached and has no parent, so the caller must add getRoot to a hierarchy
     * itself.
     */
    public static ViewCalculatorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * An attachToParent of true with a null parent fails at addView. The root is inflated with
     * attach false and added afterwards, so bind receives the calculator's own root rather than
     * parent.
     */
    public static ViewCalculatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_calculator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order matters only for which failure is reported. With button_dot and button5 both
     * absent, the lookups for backspace, clear and divide succeed, then dot returns null, so the
     * message names button_dot and button5 is never searched.
     */
    public static ViewCalculatorBinding bind(View rootView) {
        // Declared outside the labelled block so that the error path after it can still read the
        // last id tried.
        int id;
        // A break from this block jumps past the return to the throw; reaching the return means
        // every lookup gave a view.
        missingId: {
            id = R.id.button_backspace;
            // findChildViewById is generic, so the cast to MaterialButton happens at this
            // assignment. A view of another class under this id throws ClassCastException instead
            // of being treated as missing.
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

            // The digits are searched last, button0 through button9. A failure in this run means
            // every operator, both image controls and the output text were already found.
            id = R.id.button0;
            MaterialButton button0 = ViewBindings.findChildViewById(rootView, id);
            if (button0 == null) {
                break missingId;
            }

            id = R.id.button1;
            MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.button2;
            MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.button3;
            MaterialButton button3 = ViewBindings.findChildViewById(rootView, id);
            if (button3 == null) {
                break missingId;
            }

            id = R.id.button4;
            MaterialButton button4 = ViewBindings.findChildViewById(rootView, id);
            if (button4 == null) {
                break missingId;
            }

            id = R.id.button5;
            MaterialButton button5 = ViewBindings.findChildViewById(rootView, id);
            if (button5 == null) {
                break missingId;
            }

            id = R.id.button6;
            MaterialButton button6 = ViewBindings.findChildViewById(rootView, id);
            if (button6 == null) {
                break missingId;
            }

            id = R.id.button7;
            MaterialButton button7 = ViewBindings.findChildViewById(rootView, id);
            if (button7 == null) {
                break missingId;
            }

            id = R.id.button8;
            MaterialButton button8 = ViewBindings.findChildViewById(rootView, id);
            if (button8 == null) {
                break missingId;
            }

            id = R.id.button9;
            MaterialButton button9 = ViewBindings.findChildViewById(rootView, id);
            if (button9 == null) {
                break missingId;
            }

            // The cast to LinearLayout runs only after all twenty-three views are found, so a root
            // of another type gets past every lookup and then fails here.
            return new ViewCalculatorBinding((LinearLayout) rootView, buttonBackspace, buttonClear, buttonDivide, buttonDot, buttonEquals, buttonMinus, buttonMultiply, buttonPercent, buttonPlus, buttonSign, imageButtonClose, imageButtonCopy, textOutput, button0, button1, button2, button3, button4, button5, button6, button7, button8, button9);
        }
        // getResourceName turns the saved id into its package:type/name form for the message. It
        // runs only on the failure path, so a successful bind reads no resource names.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
