package ru.renlero.flex.tasks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.flex.R;
import ru.renlero.flex.receipt.presentation.ReceiptReceiverView;

/**
 * Binds layout/bottom_sheet_cancel_confirmation.xml: one field a view, looked up by id; getRoot returns the root it was
 * bound from (the sheet's own view, which holds the layout in its content frame).
 */
public final class BottomSheetCancelConfirmationBinding implements ViewBinding {
    private final View rootView;

    public final MaterialButton cancelConfirmationConfirmedButton;
    public final ReceiptReceiverView cancelConfirmationReceiverDefault;
    public final ReceiptReceiverView cancelConfirmationReceiverEmail;
    public final ReceiptReceiverView cancelConfirmationReceiverPhone;

    public BottomSheetCancelConfirmationBinding(View rootView, MaterialButton cancelConfirmationConfirmedButton, ReceiptReceiverView cancelConfirmationReceiverDefault, ReceiptReceiverView cancelConfirmationReceiverEmail, ReceiptReceiverView cancelConfirmationReceiverPhone) {
        this.rootView = rootView;
        this.cancelConfirmationConfirmedButton = cancelConfirmationConfirmedButton;
        this.cancelConfirmationReceiverDefault = cancelConfirmationReceiverDefault;
        this.cancelConfirmationReceiverEmail = cancelConfirmationReceiverEmail;
        this.cancelConfirmationReceiverPhone = cancelConfirmationReceiverPhone;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static BottomSheetCancelConfirmationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetCancelConfirmationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_cancel_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetCancelConfirmationBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.cancel_confirmation_confirmed_button;
            MaterialButton cancelConfirmationConfirmedButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelConfirmationConfirmedButton == null) {
                break missingId;
            }

            id = R.id.cancel_confirmation_receiver_default;
            ReceiptReceiverView cancelConfirmationReceiverDefault = ViewBindings.findChildViewById(rootView, id);
            if (cancelConfirmationReceiverDefault == null) {
                break missingId;
            }

            id = R.id.cancel_confirmation_receiver_email;
            ReceiptReceiverView cancelConfirmationReceiverEmail = ViewBindings.findChildViewById(rootView, id);
            if (cancelConfirmationReceiverEmail == null) {
                break missingId;
            }

            id = R.id.cancel_confirmation_receiver_phone;
            ReceiptReceiverView cancelConfirmationReceiverPhone = ViewBindings.findChildViewById(rootView, id);
            if (cancelConfirmationReceiverPhone == null) {
                break missingId;
            }

            return new BottomSheetCancelConfirmationBinding(rootView, cancelConfirmationConfirmedButton, cancelConfirmationReceiverDefault, cancelConfirmationReceiverEmail, cancelConfirmationReceiverPhone);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
