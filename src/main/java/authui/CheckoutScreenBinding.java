package authui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import ru.renlero.android.atom.text.QuameToV2View;
import ru.renlero.android.cell.selection.checkbox.CheckboxTitleSubtitleCellView;
import ru.renlero.android.cell.text.TextFieldCellView;
import ru.renlero.android.controls.button.UncontainedButtonView;

import androidx.viewbinding.ViewBinding;

public final class CheckoutScreenBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final UncontainedButtonView primaryButton;
    public final CheckboxTitleSubtitleCellView agreementCheckbox;
    public final ConstraintLayout contentLayout;
    public final DisclaimerBinding disclaimerBinding;
    public final QuameToV2View titleView;
    public final Group detailsGroup;
    public final QuameToV2View subtitleView;
    public final UncontainedButtonView secondaryButton;
    public final UncontainedButtonView tertiaryButton;
    public final TextFieldCellView otpTextField;
    public final QuameToV2View captionView;
    public final CheckboxTitleSubtitleCellView optionCheckbox;
    public final QuameToV2View footerView;

    /**
     * Many arguments share a type, so a swap compiles silently and wires the wrong view. The first
     * ConstraintLayout is root and the second is contentLayout. The three UncontainedButtonView
     * arguments become primary, secondary and tertiary in order. The two checkboxes become
     * agreementCheckbox, then optionCheckbox. The four QuameToV2View arguments become title,
     * subtitle, caption and footer in order.
     */
    public CheckoutScreenBinding(ConstraintLayout constraintLayout, UncontainedButtonView uncontainedButtonView, CheckboxTitleSubtitleCellView checkboxTitleSubtitleCellView, ConstraintLayout constraintLayout2, DisclaimerBinding disclaimerBinding, QuameToV2View quameToV2View, Group group, QuameToV2View quameToV2View2, UncontainedButtonView uncontainedButtonView2, UncontainedButtonView uncontainedButtonView3, TextFieldCellView textFieldCellView, QuameToV2View quameToV2View3, CheckboxTitleSubtitleCellView checkboxTitleSubtitleCellView2, QuameToV2View quameToV2View4) {
        this.root = constraintLayout;
        this.primaryButton = uncontainedButtonView;
        this.agreementCheckbox = checkboxTitleSubtitleCellView;
        this.contentLayout = constraintLayout2;
        this.disclaimerBinding = disclaimerBinding;
        this.titleView = quameToV2View;
        this.detailsGroup = group;
        this.subtitleView = quameToV2View2;
        this.secondaryButton = uncontainedButtonView2;
        this.tertiaryButton = uncontainedButtonView3;
        this.otpTextField = textFieldCellView;
        this.captionView = quameToV2View3;
        this.optionCheckbox = checkboxTitleSubtitleCellView2;
        this.footerView = quameToV2View4;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
