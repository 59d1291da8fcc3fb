/*
 * Binds a ConstraintLayout root that must contain a text view with id text_view, and exposes both.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import ru.renlero.flex.R;
import androidx.viewbinding.ViewBindings;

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

    /**
     * Looks up text_view under the root. If it is absent, the exception message carries that id's
     * resource name. A root that is not a ConstraintLayout throws ClassCastException at the final
     * cast.
     */
    public static TextBinding bind(View rootView) {
        AppCompatTextView textView = ViewBindings.findChildViewById(rootView, R.id.text_view);
        if (textView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.text_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new TextBinding((ConstraintLayout) rootView, textView);
    }
}
