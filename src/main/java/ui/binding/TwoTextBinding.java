package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public TwoTextBinding(AppCompatTextView titleText, AppCompatTextView subtitleText) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public View getRoot() {
        // The title view itself serves as the root; there is no separate container field.
        return titleText;
    }
}
