/*
 * Binds a disclaimer block: a LinearLayout holding a body cell and a button. bind looks up both
 * children by resource id and fails with a NullPointerException that names the first id it could
 * not find. On success it returns a binding whose root and container are the same LinearLayout.
 */
package authui;

import android.view.View;
import android.widget.LinearLayout;

import ru.renlero.android.cell.icon.IconTitleSubtitleCellView;
import ru.renlero.android.controls.button.UncontainedButtonView;
import ru.renlero.flex.R;

import views.ViewFinder;

import androidx.viewbinding.ViewBinding;

public final class DisclaimerBinding implements ViewBinding {
    public final LinearLayout container;
    public final IconTitleSubtitleCellView disclaimerBody;
    public final UncontainedButtonView disclaimerButton;
    public final LinearLayout root;

    /**
     * The first LinearLayout becomes root and the last becomes container. This order differs from
     * the order the fields are declared in. bind passes one object for both.
     */
    public DisclaimerBinding(LinearLayout linearLayout, IconTitleSubtitleCellView iconTitleSubtitleCellView, UncontainedButtonView uncontainedButtonView, LinearLayout linearLayout2) {
        this.root = linearLayout;
        this.disclaimerBody = iconTitleSubtitleCellView;
        this.disclaimerButton = uncontainedButtonView;
        this.container = linearLayout2;
    }

    /**
     * The view must be a LinearLayout that holds both children. i always holds the id of the
     * lookup in progress. If the body is found but the button is missing, i has moved on to
     * disclaimerButton, and the message names that id.
     */
    public static DisclaimerBinding bind(View view) {
        int i = R.id.disclaimerBodyView;
        IconTitleSubtitleCellView iconTitleSubtitleCellView = (IconTitleSubtitleCellView) ViewFinder.findChildViewById(view, R.id.disclaimerBodyView);
        if (iconTitleSubtitleCellView != null) {
            i = R.id.disclaimerButton;
            UncontainedButtonView uncontainedButtonView = (UncontainedButtonView) ViewFinder.findChildViewById(view, R.id.disclaimerButton);
            if (uncontainedButtonView != null) {
                // The cast throws ClassCastException if the given view is not a LinearLayout. This
                // happens only after both children are found.
                LinearLayout linearLayout = (LinearLayout) view;
                return new DisclaimerBinding(linearLayout, iconTitleSubtitleCellView, uncontainedButtonView, linearLayout);
            }
        }
        // Reached when either lookup returns null. getResourceName turns the int id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
