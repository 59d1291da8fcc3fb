/*
 * View binding for a radio row: radio button, title, divider and a container layout. It has no
 * inflate or bind step, so callers must supply every view themselves.
 */
package ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.radiobutton.MaterialRadioButton;

public final class RadioRowBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final MaterialRadioButton radioButton;
    public final AppCompatTextView titleText;
    public final View divider;
    public final ConstraintLayout container;

    /**
     * Values are stored without null checks or lookups.
     */
    public RadioRowBinding(ConstraintLayout root,
                            MaterialRadioButton radioButton,
                            AppCompatTextView titleText,
                            View divider,
                            ConstraintLayout container) {
        this.root = root;
        this.radioButton = radioButton;
        this.titleText = titleText;
        this.divider = divider;
        this.container = container;
    }

    /**
     * Returns root even when container is a different view.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
