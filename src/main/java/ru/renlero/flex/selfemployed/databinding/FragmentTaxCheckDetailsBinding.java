package ru.renlero.flex.selfemployed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.flex.R;

/**
 * Binds layout/fragment_tax_check_details.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentTaxCheckDetailsBinding implements ViewBinding {
    private final View rootView;

    public final TextView cancellationReason;
    public final View cancellationReasonDivider;
    public final FrameLayout cancellationReasonLayout;
    public final TextView cancellationTime;
    public final View cancellationTimeDivider;
    public final FrameLayout cancellationTimeLayout;
    public final FrameLayout checkCancelRequestContainer;
    public final View checkCancelRequestInformation;
    public final TextView checkDate;
    public final ImageView imageLabel;
    public final TextView paymentTime;
    public final MaterialButton problemWithPaymentButton;
    public final TextView recipientName;
    public final TextView serviceName;
    public final View showCheck;
    public final View status;
    public final FrameLayout statusLayout;
    public final View viewStatusDivider;

    public FragmentTaxCheckDetailsBinding(View rootView, TextView cancellationReason, View cancellationReasonDivider, FrameLayout cancellationReasonLayout, TextView cancellationTime, View cancellationTimeDivider, FrameLayout cancellationTimeLayout, FrameLayout checkCancelRequestContainer, View checkCancelRequestInformation, TextView checkDate, ImageView imageLabel, TextView paymentTime, MaterialButton problemWithPaymentButton, TextView recipientName, TextView serviceName, View showCheck, View status, FrameLayout statusLayout, View viewStatusDivider) {
        this.rootView = rootView;
        this.cancellationReason = cancellationReason;
        this.cancellationReasonDivider = cancellationReasonDivider;
        this.cancellationReasonLayout = cancellationReasonLayout;
        this.cancellationTime = cancellationTime;
        this.cancellationTimeDivider = cancellationTimeDivider;
        this.cancellationTimeLayout = cancellationTimeLayout;
        this.checkCancelRequestContainer = checkCancelRequestContainer;
        this.checkCancelRequestInformation = checkCancelRequestInformation;
        this.checkDate = checkDate;
        this.imageLabel = imageLabel;
        this.paymentTime = paymentTime;
        this.problemWithPaymentButton = problemWithPaymentButton;
        this.recipientName = recipientName;
        this.serviceName = serviceName;
        this.showCheck = showCheck;
        this.status = status;
        this.statusLayout = statusLayout;
        this.viewStatusDivider = viewStatusDivider;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentTaxCheckDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTaxCheckDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tax_check_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTaxCheckDetailsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.cancellation_reason;
            TextView cancellationReason = ViewBindings.findChildViewById(rootView, id);
            if (cancellationReason == null) {
                break missingId;
            }

            id = R.id.cancellation_reason_divider;
            View cancellationReasonDivider = ViewBindings.findChildViewById(rootView, id);
            if (cancellationReasonDivider == null) {
                break missingId;
            }

            id = R.id.cancellation_reason_layout;
            FrameLayout cancellationReasonLayout = ViewBindings.findChildViewById(rootView, id);
            if (cancellationReasonLayout == null) {
                break missingId;
            }

            id = R.id.cancellation_time;
            TextView cancellationTime = ViewBindings.findChildViewById(rootView, id);
            if (cancellationTime == null) {
                break missingId;
            }

            id = R.id.cancellation_time_divider;
            View cancellationTimeDivider = ViewBindings.findChildViewById(rootView, id);
            if (cancellationTimeDivider == null) {
                break missingId;
            }

            id = R.id.cancellation_time_layout;
            FrameLayout cancellationTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (cancellationTimeLayout == null) {
                break missingId;
            }

            id = R.id.check_cancel_request_container;
            FrameLayout checkCancelRequestContainer = ViewBindings.findChildViewById(rootView, id);
            if (checkCancelRequestContainer == null) {
                break missingId;
            }

            id = R.id.check_cancel_request_information;
            View checkCancelRequestInformation = ViewBindings.findChildViewById(rootView, id);
            if (checkCancelRequestInformation == null) {
                break missingId;
            }

            id = R.id.check_date;
            TextView checkDate = ViewBindings.findChildViewById(rootView, id);
            if (checkDate == null) {
                break missingId;
            }

            id = R.id.image_label;
            ImageView imageLabel = ViewBindings.findChildViewById(rootView, id);
            if (imageLabel == null) {
                break missingId;
            }

            id = R.id.payment_time;
            TextView paymentTime = ViewBindings.findChildViewById(rootView, id);
            if (paymentTime == null) {
                break missingId;
            }

            id = R.id.problem_with_payment_button;
            MaterialButton problemWithPaymentButton = ViewBindings.findChildViewById(rootView, id);
            if (problemWithPaymentButton == null) {
                break missingId;
            }

            id = R.id.recipient_name;
            TextView recipientName = ViewBindings.findChildViewById(rootView, id);
            if (recipientName == null) {
                break missingId;
            }

            id = R.id.service_name;
            TextView serviceName = ViewBindings.findChildViewById(rootView, id);
            if (serviceName == null) {
                break missingId;
            }

            id = R.id.show_check;
            View showCheck = ViewBindings.findChildViewById(rootView, id);
            if (showCheck == null) {
                break missingId;
            }

            id = R.id.status;
            View status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.status_layout;
            FrameLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.view_status_divider;
            View viewStatusDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewStatusDivider == null) {
                break missingId;
            }

            return new FragmentTaxCheckDetailsBinding(rootView, cancellationReason, cancellationReasonDivider, cancellationReasonLayout, cancellationTime, cancellationTimeDivider, cancellationTimeLayout, checkCancelRequestContainer, checkCancelRequestInformation, checkDate, imageLabel, paymentTime, problemWithPaymentButton, recipientName, serviceName, showCheck, status, statusLayout, viewStatusDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
