/*
 * Binds the problem-with-payment sheet's send-request view to whichever view bind receives.
 * inflate builds the layout detached, attaches it only on request, and binds its root; a sheet can
 * instead call bind on its own root. Neither view is cast, so any view types pass as long as the
 * id is found.
 */
package ru.renlero.flex.selfemployed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/bottom_sheet_problem_with_payment.xml: one field a view, looked up by id; getRoot returns the view it is bound to (a sheet binds its own root, which holds this layout).
 */
public final class BottomSheetProblemWithPaymentBinding implements ViewBinding {
    private final View rootView;

    /**
     * Typed as plain View, so callers get click handling and visibility but must cast themselves
     * to use any subclass methods.
     */
    public final View bottomSheetProblemWithPaymentSendRequest;

    public BottomSheetProblemWithPaymentBinding(View rootView, View bottomSheetProblemWithPaymentSendRequest) {
        this.rootView = rootView;
        this.bottomSheetProblemWithPaymentSendRequest = bottomSheetProblemWithPaymentSendRequest;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static BottomSheetProblemWithPaymentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false, the parent only supplies layout params to the inflated root.
     */
    public static BottomSheetProblemWithPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_problem_with_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetProblemWithPaymentBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.bottom_sheet_problem_with_payment_send_request;
            View bottomSheetProblemWithPaymentSendRequest = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetProblemWithPaymentSendRequest == null) {
                break missingId;
            }

            return new BottomSheetProblemWithPaymentBinding(rootView, bottomSheetProblemWithPaymentSendRequest);
        }
        // This line is reached only via the break, with id naming the send-request view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
