/*
 * Gives typed access to the three buttons of the offer layout; inflate creates the layout, and
 * bind checks that each button id is present before building the instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.flex.R;

/**
 * Binds layout/fragment_offer.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentOfferBinding implements ViewBinding {
    /**
     * Filled by casting bind's root to LinearLayout, so a root of another type throws
     * ClassCastException.
     */
    private final LinearLayout rootView;

    public final MaterialButton buttonAgreeOffer;
    public final MaterialButton buttonDisagreeOffer;
    public final MaterialButton buttonOpenOffer;

    public FragmentOfferBinding(LinearLayout rootView, MaterialButton buttonAgreeOffer, MaterialButton buttonDisagreeOffer, MaterialButton buttonOpenOffer) {
        this.rootView = rootView;
        this.buttonAgreeOffer = buttonAgreeOffer;
        this.buttonDisagreeOffer = buttonDisagreeOffer;
        this.buttonOpenOffer = buttonOpenOffer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentOfferBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOfferBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets parent supply layout params while inflate
        // still returns the layout's own root. addView below attaches the root only when asked.
        View root = inflater.inflate(R.layout.fragment_offer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOfferBinding bind(View rootView) {
        int id;
        // Lookups run in field order and stop at the first null. Because id is reassigned before
        // each lookup, it names the view that failed.
        missingId: {
            id = R.id.button_agree_offer;
            MaterialButton buttonAgreeOffer = ViewBindings.findChildViewById(rootView, id);
            if (buttonAgreeOffer == null) {
                break missingId;
            }

            id = R.id.button_disagree_offer;
            MaterialButton buttonDisagreeOffer = ViewBindings.findChildViewById(rootView, id);
            if (buttonDisagreeOffer == null) {
                break missingId;
            }

            id = R.id.button_open_offer;
            MaterialButton buttonOpenOffer = ViewBindings.findChildViewById(rootView, id);
            if (buttonOpenOffer == null) {
                break missingId;
            }

            return new FragmentOfferBinding((LinearLayout) rootView, buttonAgreeOffer, buttonDisagreeOffer, buttonOpenOffer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message uses the full resource name in package:type/entry form, so a missing
        // button_open_offer is reported by that name rather than as a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
