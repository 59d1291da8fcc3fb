package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Pairs a ConstraintLayout root with one text view; getRoot returns the root.
 */
public final class TextBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final AppCompatTextView textView;

    public TextBinding(ConstraintLayout rootView, AppCompatTextView textView) {
        this.rootLayout = rootView;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
