/*
 * Binds a layout holding an icon, a quantity text and a title, each found by id inside the given
 * view. bind fails with an error naming the first view that is absent.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.renlero.flex.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class GiveoutRejectedBinding implements ViewBinding {

    /**
     * Affects only the static type in getRoot; bind passes 1.
     */
    public final int layoutType;
    public final View rootView;
    public final AppCompatImageView iconView;
    public final AppCompatTextView quantityView;
    public final AppCompatTextView titleView;

    @Override
    public View getRoot() {
        int type = this.layoutType;
        // Both branches return the same object. With a nonzero layoutType the root is first cast
        // to ConstraintLayout, so a root of another type throws ClassCastException here; 0 returns
        // it uncast.
        return type != 0 ? (ConstraintLayout) this.rootView : this.rootView;
    }

    public static GiveoutRejectedBinding bind(View layoutView) {
        // id holds the id of the last lookup, so the throw below names the view that was missing.
        // For example, if the icon and quantity exist but the title does not, id is the title id
        // when the throw runs.
        int id = R.id.image_giveout_rejected;
        AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(layoutView, R.id.image_giveout_rejected);
        if (iconView != null) {
            id = R.id.text_quantity;
            AppCompatTextView quantityView = (AppCompatTextView) ViewBindings.findChildViewById(layoutView, R.id.text_quantity);
            if (quantityView != null) {
                id = R.id.text_title_giveout_reject;
                AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(layoutView, R.id.text_title_giveout_reject);
                if (titleView != null) {
                    // Reached only when all three views were found. A root that is not a
                    // ConstraintLayout throws ClassCastException here.
                    return new GiveoutRejectedBinding((ConstraintLayout) layoutView, iconView, quantityView, titleView, 1);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(layoutView.getResources().getResourceName(id)));
    }

    public GiveoutRejectedBinding(
            View rootView,
            AppCompatImageView iconView,
            AppCompatTextView quantityView,
            AppCompatTextView titleView,
            int layoutType
    ) {
        this.layoutType = layoutType;
        this.rootView = rootView;
        this.iconView = iconView;
        this.quantityView = quantityView;
        this.titleView = titleView;
    }
}
