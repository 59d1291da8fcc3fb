/*
 * Holds typed references to the views of a layout made of an app bar, a toolbar row, a nested
 * scroll area, a progress text and several buttons, so screen code reaches each view through a
 * final field rather than by ID lookup. Instances come only from the constructor, which takes
 * every view already found, and the fields never change afterwards.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;

import ru.renlero.flex.base.presentation.view.BadgedImageButton;
import ru.renlero.flex.base.presentation.view.ProgressTextView;
import ru.renlero.flex.base.presentation.view.button.Button;

import androidx.viewbinding.ViewBinding;

public final class AppBarBinding implements ViewBinding {

    public final RelativeLayout rootLayout;

    public final AppCompatImageButton backButton;
    public final Button actionButton;
    public final AppCompatImageButton menuButton;
    public final AppBarLayout appBar;
    public final RelativeLayout toolbarLayout;
    public final NestedScrollView scrollView;
    public final ProgressTextView progressText;
    public final BadgedImageButton badgeButton;

    /**
     * Stores each argument as given with no null checks, so the caller must pass views taken from
     * the same inflated layout.
     */
    public AppBarBinding(
        RelativeLayout layout,
        AppCompatImageButton backButton,
        Button actionButton,
        AppCompatImageButton menuButton,
        AppBarLayout appBarLayout,
        RelativeLayout toolbarLayout,
        NestedScrollView scrollView,
        ProgressTextView progressTextView,
        BadgedImageButton badgeButton
    ) {
        this.rootLayout = layout;
        this.backButton = backButton;
        this.actionButton = actionButton;
        this.menuButton = menuButton;
        this.appBar = appBarLayout;
        this.toolbarLayout = toolbarLayout;
        this.scrollView = scrollView;
        this.progressText = progressTextView;
        this.badgeButton = badgeButton;
    }

    @Override
    public View getRoot() {
        // The root is the outer RelativeLayout passed first, not appBar or toolbarLayout.
        return rootLayout;
    }
}
