/*
 * Holds a root view with its action button, icon, message text and background view, all supplied
 * by the caller instead of found by id; getRoot returns that root unchanged.
 */
package ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import ru.renlero.flex.base.presentation.view.button.Button;

/**
 * Binds layout/view_info.xml, inflated into InfoView: its action button, icon, message and
 * background.
 */
public final class ElreRelViewModel implements androidx.viewbinding.ViewBinding {
    public final View root;
    /**
     * This is the app's own Button type, not android.widget.Button.
     */
    public final Button button;
    public final AppCompatImageView icon;
    public final AppCompatTextView message;
    public final View background;

    public ElreRelViewModel(View root, Button button, AppCompatImageView icon, AppCompatTextView message, View background) {
        this.root = root;
        this.button = button;
        this.icon = icon;
        this.message = message;
        this.background = background;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
