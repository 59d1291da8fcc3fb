/*
 * Wraps the inflated check details layout and exposes its views as typed public fields. inflate
 * builds the view tree from R.layout.fragment_tax_check_details and hands it to bind. bind looks
 * up eighteen child views by id, wraps the three divider views in ViewHolderBinding and passes
 * everything to the constructor. If any id is absent, bind throws a NullPointerException naming
 * that id and returns no partial binding. The root must be a LinearLayout, because bind casts it
 * to one.
 */
package ru.renlero.flex.selfemployed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import ui.binding3.ViewHolderBinding;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/fragment_tax_check_details.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentTaxCheckDetailsBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot, which returns it typed as
     * LinearLayout.
     */
    private final LinearLayout rootView;

    public final AppCompatTextView cancellationReason;
    /**
     * Holds a ViewHolderBinding that bind builds around the view with id
     * cancellation_reason_divider, not the view itself; cancellationTimeDivider and
     * viewStatusDivider are filled the same way.
     */
    public final ViewHolderBinding cancellationReasonDivider;
    public final LinearLayout cancellationReasonLayout;
    public final AppCompatTextView cancellationTime;
    public final ViewHolderBinding cancellationTimeDivider;
    public final LinearLayout cancellationTimeLayout;
    public final LinearLayout checkCancelRequestContainer;
    public final AppCompatTextView checkCancelRequestInformation;
    public final AppCompatTextView checkDate;
    public final AppCompatImageView imageLabel;
    public final AppCompatTextView paymentTime;
    public final Button problemWithPaymentButton;
    public final AppCompatTextView recipientName;
    public final AppCompatTextView serviceName;
    public final AppCompatTextView showCheck;
    public final AppCompatTextView status;
    public final LinearLayout statusLayout;
    public final ViewHolderBinding viewStatusDivider;

    /**
     * Stores its arguments without checks; bind is the path that makes every argument non-null,
     * and it passes them in this parameter order.
     */
    public FragmentTaxCheckDetailsBinding(LinearLayout rootView, AppCompatTextView cancellationReason, ViewHolderBinding cancellationReasonDivider, LinearLayout cancellationReasonLayout, AppCompatTextView cancellationTime, ViewHolderBinding cancellationTimeDivider, LinearLayout cancellationTimeLayout, LinearLayout checkCancelRequestContainer, AppCompatTextView checkCancelRequestInformation, AppCompatTextView checkDate, AppCompatImageView imageLabel, AppCompatTextView paymentTime, Button problemWithPaymentButton, AppCompatTextView recipientName, AppCompatTextView serviceName, AppCompatTextView showCheck, AppCompatTextView status, LinearLayout statusLayout, ViewHolderBinding viewStatusDivider) {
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

    /**
     * Narrows ViewBinding's View return type to LinearLayout, the type bind casts the root to.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and is attached
     * nowhere.
     */
    public static FragmentTaxCheckDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater with attachToRoot false, so the root's layout params are
     * generated for that parent, and addView attaches it only when asked. When attachToParent is
     * true, parent must be non-null, or the addView call throws a NullPointerException.
     */
    public static FragmentTaxCheckDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tax_check_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup uses ViewBindings.findChildViewById, which searches below rootView and returns
     * null rather than throwing when no view has the id. The ids are tried in field order, and the
     * first missing one ends the search.
     */
    public static FragmentTaxCheckDetailsBinding bind(View rootView) {
        int id;
        // break missingId leaves the block while id still holds the id just tried, so the code
        // after the block reports exactly that view. For example, if cancellation_reason and
        // cancellation_reason_divider are found but cancellation_reason_layout is not, id equals
        // R.id.cancellation_reason_layout when the block exits.
        missingId: {
            id = R.id.cancellation_reason;
            AppCompatTextView cancellationReason = ViewBindings.findChildViewById(rootView, id);
            if (cancellationReason == null) {
                break missingId;
            }

            id = R.id.cancellation_reason_divider;
            // Found as a plain View because the binding keeps it only inside a ViewHolderBinding,
            // created in the constructor call at the end of the block.
            View cancellationReasonDivider = ViewBindings.findChildViewById(rootView, id);
            if (cancellationReasonDivider == null) {
                break missingId;
            }

            id = R.id.cancellation_reason_layout;
            LinearLayout cancellationReasonLayout = ViewBindings.findChildViewById(rootView, id);
            if (cancellationReasonLayout == null) {
                break missingId;
            }

            id = R.id.cancellation_time;
            AppCompatTextView cancellationTime = ViewBindings.findChildViewById(rootView, id);
            if (cancellationTime == null) {
                break missingId;
            }

            id = R.id.cancellation_time_divider;
            View cancellationTimeDivider = ViewBindings.findChildViewById(rootView, id);
            if (cancellationTimeDivider == null) {
                break missingId;
            }

            id = R.id.cancellation_time_layout;
            LinearLayout cancellationTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (cancellationTimeLayout == null) {
                break missingId;
            }

            id = R.id.check_cancel_request_container;
            LinearLayout checkCancelRequestContainer = ViewBindings.findChildViewById(rootView, id);
            if (checkCancelRequestContainer == null) {
                break missingId;
            }

            id = R.id.check_cancel_request_information;
            AppCompatTextView checkCancelRequestInformation = ViewBindings.findChildViewById(rootView, id);
            if (checkCancelRequestInformation == null) {
                break missingId;
            }

            id = R.id.check_date;
            AppCompatTextView checkDate = ViewBindings.findChildViewById(rootView, id);
            if (checkDate == null) {
                break missingId;
            }

            id = R.id.image_label;
            AppCompatImageView imageLabel = ViewBindings.findChildViewById(rootView, id);
            if (imageLabel == null) {
                break missingId;
            }

            id = R.id.payment_time;
            AppCompatTextView paymentTime = ViewBindings.findChildViewById(rootView, id);
            if (paymentTime == null) {
                break missingId;
            }

            id = R.id.problem_with_payment_button;
            Button problemWithPaymentButton = ViewBindings.findChildViewById(rootView, id);
            if (problemWithPaymentButton == null) {
                break missingId;
            }

            id = R.id.recipient_name;
            AppCompatTextView recipientName = ViewBindings.findChildViewById(rootView, id);
            if (recipientName == null) {
                break missingId;
            }

            id = R.id.service_name;
            AppCompatTextView serviceName = ViewBindings.findChildViewById(rootView, id);
            if (serviceName == null) {
                break missingId;
            }

            id = R.id.show_check;
            AppCompatTextView showCheck = ViewBindings.findChildViewById(rootView, id);
            if (showCheck == null) {
                break missingId;
            }

            id = R.id.status;
            AppCompatTextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.status_layout;
            LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.view_status_divider;
            View viewStatusDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewStatusDivider == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeed. The cast throws ClassCastException
            // if the root is not a LinearLayout. The three divider views are wrapped here, in the
            // constructor's parameter order.
            return new FragmentTaxCheckDetailsBinding((LinearLayout) rootView, cancellationReason, new ViewHolderBinding(cancellationReasonDivider), cancellationReasonLayout, cancellationTime, new ViewHolderBinding(cancellationTimeDivider), cancellationTimeLayout, checkCancelRequestContainer, checkCancelRequestInformation, checkDate, imageLabel, paymentTime, problemWithPaymentButton, recipientName, serviceName, showCheck, status, statusLayout, new ViewHolderBinding(viewStatusDivider));
        }
        // The local String shares the label's name without clashing, because Java keeps labels and
        // variables apart. getResourceName gives the full package:type/entry name, so the message
        // is the fixed prefix followed by, for example, a name ending in
        // id/cancellation_reason_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
