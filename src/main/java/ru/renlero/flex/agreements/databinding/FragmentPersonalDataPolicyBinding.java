/*
 * Ties the personal data policy layout to typed fields: a LinearLayout root with two TextViews,
 * for the policy's conditions and content, and two MaterialButtons, to agree or disagree. Both
 * inflate overloads end in bind. bind looks up each view in declaration order, then either builds
 * the binding with all four or throws for the first id that is not there.
 */
package ru.renlero.flex.agreements.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/fragment_personal_data_policy.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentPersonalDataPolicyBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView textPolicyConditions;
    public final TextView textPolicyContent;
    public final MaterialButton buttonAgreePolicy;
    public final MaterialButton buttonDisagreePolicy;

    public FragmentPersonalDataPolicyBinding(LinearLayout rootView, TextView textPolicyConditions, TextView textPolicyContent, MaterialButton buttonAgreePolicy, MaterialButton buttonDisagreePolicy) {
        this.rootView = rootView;
        this.textPolicyConditions = textPolicyConditions;
        this.textPolicyContent = textPolicyContent;
        this.buttonAgreePolicy = buttonAgreePolicy;
        this.buttonDisagreePolicy = buttonDisagreePolicy;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPersonalDataPolicyBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is inflated without layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    public static FragmentPersonalDataPolicyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here: with true, the inflater would return parent instead
        // of the layout root that bind needs.
        View root = inflater.inflate(R.layout.fragment_personal_data_policy, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPersonalDataPolicyBinding bind(View rootView) {
        int id;
        // The labelled block lets every failed lookup jump to one error path, and id keeps the id
        // of the last lookup tried.
        missingId: {
            id = R.id.text_policy_conditions;
            TextView textPolicyConditions = ViewBindings.findChildViewById(rootView, id);
            if (textPolicyConditions == null) {
                break missingId;
            }

            id = R.id.text_policy_content;
            TextView textPolicyContent = ViewBindings.findChildViewById(rootView, id);
            if (textPolicyContent == null) {
                break missingId;
            }

            // Example: if text_policy_content is found but button_agree_policy is not, the break
            // leaves id at button_agree_policy, and that name is reported.
            id = R.id.button_agree_policy;
            MaterialButton buttonAgreePolicy = ViewBindings.findChildViewById(rootView, id);
            if (buttonAgreePolicy == null) {
                break missingId;
            }

            id = R.id.button_disagree_policy;
            MaterialButton buttonDisagreePolicy = ViewBindings.findChildViewById(rootView, id);
            if (buttonDisagreePolicy == null) {
                break missingId;
            }

            return new FragmentPersonalDataPolicyBinding((LinearLayout) rootView, textPolicyConditions, textPolicyContent, buttonAgreePolicy, buttonDisagreePolicy);
        }
        // getResourceName gives a name of the form package:type/name, for example one ending in
        // id/button_agree_policy, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
