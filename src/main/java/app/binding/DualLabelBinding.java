/*
 * Wraps a layout of two text views, the first of which serves as the root.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class DualLabelBinding implements ViewBinding {

    public final AppCompatTextView textView1;

    public final AppCompatTextView textView2;

    public DualLabelBinding(AppCompatTextView textView, AppCompatTextView textView2) {
        this.textView1 = textView;
        this.textView2 = textView2;
    }

    @Override
    public View getRoot() {
        // Returns textView1 itself rather than a container view.
        return textView1;
    }
}
