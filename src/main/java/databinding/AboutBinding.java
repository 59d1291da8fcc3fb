/*
 * Binds the three text views of the about layout. inflate builds the layout and hands its root to
 * bind, which finds each child by id in turn and either builds the binding or throws, naming the
 * first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/fragment_about.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class AboutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AppCompatTextView textAboutAppInfo;
    public final AppCompatTextView textOpenConditions;
    public final AppCompatTextView textOpenLicenseAgreement;

    public AboutBinding(LinearLayout rootView, AppCompatTextView textAboutAppInfo, AppCompatTextView textOpenConditions, AppCompatTextView textOpenLicenseAgreement) {
        this.rootView = rootView;
        this.textAboutAppInfo = textAboutAppInfo;
        this.textOpenConditions = textOpenConditions;
        this.textOpenLicenseAgreement = textOpenLicenseAgreement;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AboutBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    public static AboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false so the returned view is the layout's own
        // root. It is then added by hand if asked, and a null parent with attachToParent true
        // fails at addView.
        View root = inflater.inflate(R.layout.fragment_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AboutBinding bind(View rootView) {
        int id;
        // id holds the id being looked up, so after a break it names the first view that was not
        // found among rootView's children.
        missingId: {
            id = R.id.text_about_app_info;
            AppCompatTextView textAboutAppInfo = ViewBindings.findChildViewById(rootView, id);
            if (textAboutAppInfo == null) {
                break missingId;
            }

            id = R.id.text_open_conditions;
            AppCompatTextView textOpenConditions = ViewBindings.findChildViewById(rootView, id);
            if (textOpenConditions == null) {
                break missingId;
            }

            id = R.id.text_open_license_agreement;
            AppCompatTextView textOpenLicenseAgreement = ViewBindings.findChildViewById(rootView, id);
            if (textOpenLicenseAgreement == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound view is not a LinearLayout.
            return new AboutBinding((LinearLayout) rootView, textAboutAppInfo, textOpenConditions, textOpenLicenseAgreement);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
