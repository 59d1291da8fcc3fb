package authui;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** The form screen's header (FormScreenBinding.headerBinding): only its root is read. */
public final class HeaderBinding implements ViewBinding {
    public final View root;

    public HeaderBinding(View view) {
        this.root = view;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
