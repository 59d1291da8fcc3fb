/*
 * Holds a constraint-layout root with two buttons, a title, a subtitle and a divider as a view
 * binding; getRoot returns the layout given first.
 */
package app.binding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.renlero.flex.base.presentation.view.button.Button;

public final class DetailsLayoutBinding implements androidx.viewbinding.ViewBinding {
    public final Button cancelButton;
    public final Button confirmButton;
    public final ConstraintLayout root;
    public final View divider;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;

    /**
     * The order differs from the field order: confirm comes before cancel, then title, subtitle
     * and the divider last, so swapped arguments of the same type compile silently.
     */
    public DetailsLayoutBinding(ConstraintLayout constraintLayout, Button confirmButton, Button cancelButton, AppCompatTextView titleView, AppCompatTextView subtitleView, View divider) {
        this.root = constraintLayout;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.divider = divider;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
