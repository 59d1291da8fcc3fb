package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public TwoTextBinding(AppCompatTextView titleText, AppCompatTextView subtitleText) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /** One row of item_two_text: its single text view is the root and shows the subtitle, the only text callers set. */
    public static TwoTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        AppCompatTextView text = (AppCompatTextView) inflater.inflate(ru.renlero.flex.R.layout.item_two_text, parent, false);
        if (attachToParent) parent.addView(text);
        return new TwoTextBinding(text, text);
    }

    @Override
    public View getRoot() {
        // The title view itself serves as the root; there is no separate container field.
        return titleText;
    }
}
