package authui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.renlero.android.atom.text.QuameToV2View;
import ru.renlero.android.cell.text.TextFieldCellView;
import ru.renlero.android.controls.button.ButtonView;

import androidx.viewbinding.ViewBinding;

public final class FormScreenBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout contentLayout;
    public final HeaderBinding headerBinding;
    public final TextFieldCellView textFieldCell;
    public final DisclaimerBinding disclaimerBinding;
    public final TextView titleText;
    public final LinearLayout actionsLayout;
    public final ButtonView submitButton;
    public final QuameToV2View subtitleView;
    public final QuameToV2View hintView;
    public final QuameToV2View footnoteView;

    /**
     * Several arguments share a type, so order fixes their roles. The first ConstraintLayout is
     * root and the second is contentLayout. The three QuameToV2View arguments become
     * subtitleView, hintView and footnoteView in that order. headerBinding and disclaimerBinding
     * are nested bindings, not views.
     */
    public FormScreenBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, HeaderBinding headerBinding, TextFieldCellView textFieldCellView, DisclaimerBinding disclaimerBinding, TextView textView, LinearLayout linearLayout, ButtonView buttonView, QuameToV2View quameToV2View, QuameToV2View quameToV2View2, QuameToV2View quameToV2View3) {
        this.root = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.headerBinding = headerBinding;
        this.textFieldCell = textFieldCellView;
        this.disclaimerBinding = disclaimerBinding;
        this.titleText = textView;
        this.actionsLayout = linearLayout;
        this.submitButton = buttonView;
        this.subtitleView = quameToV2View;
        this.hintView = quameToV2View2;
        this.footnoteView = quameToV2View3;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
