/*
 * Gives typed access to the survey layout's single button. inflate creates the layout and passes
 * its root to bind. bind requires that button below the root and throws if it is absent.
 */
package ru.renlero.flex.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.flex.R;

/**
 * Binds layout/fragment_survey.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentSurveyBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton buttonNavigateToSurvey;

    public FragmentSurveyBinding(LinearLayout rootView, MaterialButton buttonNavigateToSurvey) {
        this.rootView = rootView;
        this.buttonNavigateToSurvey = buttonNavigateToSurvey;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSurveyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent gives the root its LayoutParams without attaching it during inflation. With
     * attachToParent true the view is added by hand, and a null parent throws
     * NullPointerException.
     */
    public static FragmentSurveyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_survey, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSurveyBinding bind(View rootView) {
        int id;
        // With only one lookup, a missing button always leaves id = R.id.button_navigate_to_survey
        // for the message.
        missingId: {
            id = R.id.button_navigate_to_survey;
            MaterialButton buttonNavigateToSurvey = ViewBindings.findChildViewById(rootView, id);
            if (buttonNavigateToSurvey == null) {
                break missingId;
            }

            // The root must be a LinearLayout; another class throws ClassCastException here.
            return new FragmentSurveyBinding((LinearLayout) rootView, buttonNavigateToSurvey);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
