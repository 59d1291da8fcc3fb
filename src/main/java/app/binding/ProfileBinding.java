/*
 * Holds typed references to the views of a profile layout whose root is a ScrollView: title,
 * subtitle and footer texts, a divider and four profile item rows for phone, email, address and
 * region. The constructor stores every reference unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;

import ru.renlero.flex.account.presentation.view.ProfileItemView;

import androidx.viewbinding.ViewBinding;

public final class ProfileBinding implements ViewBinding {

    public final ScrollView scrollView;

    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView footerView;
    public final View dividerView;
    public final ProfileItemView phoneItem;
    public final ProfileItemView emailItem;
    public final ProfileItemView addressItem;
    public final ProfileItemView regionItem;

    /**
     * The four ProfileItemView parameters share a type, so passing them in the wrong order
     * compiles but swaps the rows.
     */
    public ProfileBinding(
        ScrollView scrollView,
        AppCompatTextView titleView,
        AppCompatTextView subtitleView,
        AppCompatTextView footerView,
        View dividerView,
        ProfileItemView phoneItem,
        ProfileItemView emailItem,
        ProfileItemView addressItem,
        ProfileItemView regionItem
    ) {
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
        this.dividerView = dividerView;
        this.phoneItem = phoneItem;
        this.emailItem = emailItem;
        this.addressItem = addressItem;
        this.regionItem = regionItem;
    }

    @Override
    public View getRoot() {
        // The ScrollView is the outermost view.
        return scrollView;
    }
}
