/*
 * Holds the views of an actions layout: a root LinearLayout with a title and a footer text view,
 * and two rows that each hold one button. getRoot returns the outer LinearLayout.
 */
package authui;

import android.view.View;
import android.widget.LinearLayout;

import ru.renlero.android.atom.text.QuameToV2View;
import ru.renlero.android.controls.button.ButtonView;

import androidx.viewbinding.ViewBinding;

public final class ActionsBinding implements ViewBinding {
    public final LinearLayout root;
    public final QuameToV2View titleView;
    public final LinearLayout firstRow;
    public final ButtonView firstButton;
    public final LinearLayout secondRow;
    public final ButtonView secondButton;
    public final QuameToV2View footerView;

    /**
     * Several arguments share a type, so order fixes their roles. The first LinearLayout is root,
     * the second firstRow and the third secondRow. The two ButtonViews become firstButton, then
     * secondButton. The two QuameToV2Views become titleView, then footerView.
     */
    public ActionsBinding(LinearLayout linearLayout, QuameToV2View quameToV2View, LinearLayout linearLayout2, ButtonView buttonView, LinearLayout linearLayout3, ButtonView buttonView2, QuameToV2View quameToV2View2) {
        this.root = linearLayout;
        this.titleView = quameToV2View;
        this.firstRow = linearLayout2;
        this.firstButton = buttonView;
        this.secondRow = linearLayout3;
        this.secondButton = buttonView2;
        this.footerView = quameToV2View2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
