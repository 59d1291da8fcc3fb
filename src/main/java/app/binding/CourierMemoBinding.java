/*
 * Holds typed references to the views of a memo screen whose root is a CoordinatorLayout: a submit
 * button, icons, a run of text fields, a description view, a memo view and three nested bindings
 * for included layouts. Screen code reads these final fields instead of looking views up, and the
 * constructor takes every reference ready-made and stores it unchanged.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.imagepicker.ImagePickerPlaceholderBinding;
import app.binding2.FirstStepViewModel;

import ru.renlero.flex.base.presentation.view.TitleReadMoreView;
import ru.renlero.flex.base.presentation.view.button.Button;
import ru.renlero.flex.memo.presentation.view.CourierMemoView;

import androidx.viewbinding.ViewBinding;

public final class CourierMemoBinding implements ViewBinding {
    public final CoordinatorLayout rootLayout;

    public final Button submitButton;

    /**
     * A constraint Group, so one visibility change on it shows or hides every view it references
     * at once.
     */
    public final Group contentGroup;

    public final AppCompatImageView iconView;

    public final AppCompatImageView closeIcon;

    /**
     * headerView, detailsBlock and listBlock are nested bindings rather than views; their own
     * views are reached through their fields and getRoot.
     */
    public final ImagePickerPlaceholderBinding headerView;

    public final FirstStepViewModel detailsBlock;

    /**
     * Its recyclerView holds the list, and its getRoot returns the ConstraintLayout that wraps it.
     */
    public final RecyclerBinding listBlock;

    public final View separatorView;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView priceText;

    public final AppCompatTextView dateText;

    public final AppCompatTextView addressText;

    public final AppCompatTextView commentText;

    public final AppCompatTextView statusText;

    public final AppCompatTextView counterText;

    public final TitleReadMoreView descriptionView;

    public final CourierMemoView memoView;

    public final View footerView;

    /**
     * Arguments map one-to-one onto the fields in declaration order; swapping two of the same
     * type, such as two AppCompatTextView values, compiles but binds the wrong views.
     */
    public CourierMemoBinding(
        CoordinatorLayout layout,
        Button button,
        Group group,
        AppCompatImageView iconView,
        AppCompatImageView closeIcon,
        ImagePickerPlaceholderBinding headerView,
        FirstStepViewModel detailsBlock,
        RecyclerBinding listBlock,
        View separatorView,
        AppCompatTextView titleText,
        AppCompatTextView subtitleText,
        AppCompatTextView priceText,
        AppCompatTextView dateText,
        AppCompatTextView addressText,
        AppCompatTextView commentText,
        AppCompatTextView statusText,
        AppCompatTextView counterText,
        TitleReadMoreView descriptionView,
        CourierMemoView memoView,
        View footerView
    ) {
        this.rootLayout = layout;
        this.submitButton = button;
        this.contentGroup = group;
        this.iconView = iconView;
        this.closeIcon = closeIcon;
        this.headerView = headerView;
        this.detailsBlock = detailsBlock;
        this.listBlock = listBlock;
        this.separatorView = separatorView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.addressText = addressText;
        this.commentText = commentText;
        this.statusText = statusText;
        this.counterText = counterText;
        this.descriptionView = descriptionView;
        this.memoView = memoView;
        this.footerView = footerView;
    }

    @Override
    public View getRoot() {
        // Returns the CoordinatorLayout, the outermost view of this layout.
        return rootLayout;
    }
}
