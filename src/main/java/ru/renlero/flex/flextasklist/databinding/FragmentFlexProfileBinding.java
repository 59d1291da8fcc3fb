/*
 * Binds the profile screen's view tree. inflate creates it and optionally attaches it, then bind
 * looks up eight views in a fixed order, from text_button_logout to view_item_personal_data. It
 * either returns a binding or throws naming the first id that was not found. The root must be a
 * LinearLayout because bind casts it.
 */
package ru.renlero.flex.flextasklist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/fragment_flex_profile.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentFlexProfileBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Typed ImageView, so the view with id text_button_logout must be an ImageView or the
     * assignment in bind throws ClassCastException.
     */
    public final ImageView textButtonLogout;
    public final TextView textCourierName;
    public final TextView textCourierPhone;
    /**
     * viewItemAbout, viewItemLearning, viewItemTax and viewItemPersonalData are typed plain View,
     * so any view type under their ids is accepted; only viewItemCalendar requires
     * ProfileItemView.
     */
    public final View viewItemAbout;
    public final ru.renlero.flex.account.presentation.view.ProfileItemView viewItemCalendar;
    public final View viewItemLearning;
    public final View viewItemTax;
    public final View viewItemPersonalData;

    public FragmentFlexProfileBinding(LinearLayout rootView, ImageView textButtonLogout, TextView textCourierName, TextView textCourierPhone, View viewItemAbout, ru.renlero.flex.account.presentation.view.ProfileItemView viewItemCalendar, View viewItemLearning, View viewItemTax, View viewItemPersonalData) {
        this.rootView = rootView;
        this.textButtonLogout = textButtonLogout;
        this.textCourierName = textCourierName;
        this.textCourierPhone = textCourierPhone;
        this.viewItemAbout = viewItemAbout;
        this.viewItemCalendar = viewItemCalendar;
        this.viewItemLearning = viewItemLearning;
        this.viewItemTax = viewItemTax;
        this.viewItemPersonalData = viewItemPersonalData;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentFlexProfileBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    public static FragmentFlexProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater derive layout params without
        // attaching. addView then attaches only when asked, and a null parent with attachToParent
        // true throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_flex_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFlexProfileBinding bind(View rootView) {
        int id;
        // The labeled block is left by break on the first null lookup, with id still holding that
        // view's id. The lookups run in field order, so a missing text_courier_name is reported
        // even if later ids are missing too.
        missingId: {
            id = R.id.text_button_logout;
            ImageView textButtonLogout = ViewBindings.findChildViewById(rootView, id);
            if (textButtonLogout == null) {
                break missingId;
            }

            id = R.id.text_courier_name;
            TextView textCourierName = ViewBindings.findChildViewById(rootView, id);
            if (textCourierName == null) {
                break missingId;
            }

            id = R.id.text_courier_phone;
            TextView textCourierPhone = ViewBindings.findChildViewById(rootView, id);
            if (textCourierPhone == null) {
                break missingId;
            }

            id = R.id.view_item_about;
            View viewItemAbout = ViewBindings.findChildViewById(rootView, id);
            if (viewItemAbout == null) {
                break missingId;
            }

            id = R.id.view_item_calendar;
            // The generic lookup casts to ProfileItemView on assignment, so a view of another type
            // here throws ClassCastException instead of taking the missing-id path.
            ru.renlero.flex.account.presentation.view.ProfileItemView viewItemCalendar = ViewBindings.findChildViewById(rootView, id);
            if (viewItemCalendar == null) {
                break missingId;
            }

            id = R.id.view_item_learning;
            View viewItemLearning = ViewBindings.findChildViewById(rootView, id);
            if (viewItemLearning == null) {
                break missingId;
            }

            id = R.id.view_item_tax;
            View viewItemTax = ViewBindings.findChildViewById(rootView, id);
            if (viewItemTax == null) {
                break missingId;
            }

            id = R.id.view_item_personal_data;
            View viewItemPersonalData = ViewBindings.findChildViewById(rootView, id);
            if (viewItemPersonalData == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root. The four View-typed item arguments sit next
            // to each other, so their order must match the constructor exactly, since a swap would
            // still compile.
            return new FragmentFlexProfileBinding((LinearLayout) rootView, textButtonLogout, textCourierName, textCourierPhone, viewItemAbout, viewItemCalendar, viewItemLearning, viewItemTax, viewItemPersonalData);
        }
        // Example: with only view_item_tax absent, the exception message ends in id/view_item_tax.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
