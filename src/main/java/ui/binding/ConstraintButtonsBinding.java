/*
 * Holds a title, a subtitle and two buttons under a ConstraintLayout root, all set once in the
 * constructor and exposed as final fields.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.renlero.flex.base.presentation.view.button.Button;

import androidx.viewbinding.ViewBinding;

public final class ConstraintButtonsBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final Button primaryButton;

    public final Button secondaryButton;

    /**
     * Parameters follow the field order; no view is checked, so a null passed here stays null in
     * its field.
     */
    public ConstraintButtonsBinding(
            ConstraintLayout root,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText,
            Button primaryButton,
            Button secondaryButton) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Returns the layout root given to the constructor.
     */
    @Override
    public View getRoot() {


        return root;
    }
}
