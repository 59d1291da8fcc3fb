/*
 * Finds and checks every required view of a SelfReg screen, then gathers the views later code uses
 * into a single binding. bind walks a fixed chain of id lookups on the root and stops at the first
 * missing view. It then throws a NullPointerException whose message carries that view's resource
 * name. The notification block is an included layout, so its icon and message are looked up inside
 * the block and wrapped in a MessageBinding before the lookups on the root resume. The constructor
 * checks nothing; bind is what ensures each view it passes is non-null.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ru.renlero.flex.R;
import ru.renlero.flex.selfreg.base.presentation.view.button.SelfRegBadgedImageButton;
import ru.renlero.flex.selfreg.base.presentation.view.button.SelfRegProgressButton;
import ru.renlero.flex.selfreg.base.presentation.view.emptystate.SelfRegEmptyStateView;
import ru.renlero.flex.base.presentation.view.progress.ProgressView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Instances built through bind have passed every lookup.
 */
public final class SelfRegScreenBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final SelfRegProgressButton buttonNextAction;
    public final Group content;
    public final SelfRegEmptyStateView emptyStateView;
    public final RecyclerView fieldsList;
    public final ProgressView loadingState;
    /**
     * Holds a nested binding for the included notification block rather than a plain view; its
     * root is the block itself.
     */
    public final MessageBinding notification;
    public final Toolbar toolbar;
    public final AppCompatTextView subtitleView;
    public final SelfRegBadgedImageButton settingsButton;

    public SelfRegScreenBinding(ConstraintLayout rootView,
                                SelfRegProgressButton nextButton,
                                Group contentGroup,
                                SelfRegEmptyStateView emptyStateView,
                                RecyclerView fieldsList,
                                ProgressView loadingView,
                                MessageBinding notificationBlock,
                                Toolbar toolbar,
                                AppCompatTextView subtitleView,
                                SelfRegBadgedImageButton settingsButton) {
        this.rootLayout = rootView;
        this.buttonNextAction = nextButton;
        this.content = contentGroup;
        this.emptyStateView = emptyStateView;
        this.fieldsList = fieldsList;
        this.loadingState = loadingView;
        this.notification = notificationBlock;
        this.toolbar = toolbar;
        this.subtitleView = subtitleView;
        this.settingsButton = settingsButton;
    }

    public static SelfRegScreenBinding bind(View rootView) {
        // id tracks the latest root-level lookup. When a check fails, control falls through to a
        // throw that turns id into a resource name. For example, if fields_rv is missing, id was
        // just set to R.id.fields_rv, so the message names that view.
        int id = R.id.button_container;

        // The button container, app bar, toolbar content layout and title are looked up so that
        // bind fails when they are absent. The binding receives the other views.
        FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, R.id.button_container);
        if (buttonContainer != null) {
            id = R.id.button_next_action;
            SelfRegProgressButton nextButton = ViewBindings.findChildViewById(rootView, R.id.button_next_action);
            if (nextButton != null) {
                id = R.id.content;
                Group contentGroup = ViewBindings.findChildViewById(rootView, R.id.content);
                if (contentGroup != null) {
                    id = R.id.empty_state_view;
                    SelfRegEmptyStateView emptyStateView = ViewBindings.findChildViewById(rootView, R.id.empty_state_view);
                    if (emptyStateView != null) {
                        id = R.id.fields_rv;
                        RecyclerView fieldsList = ViewBindings.findChildViewById(rootView, R.id.fields_rv);
                        if (fieldsList != null) {
                            id = R.id.included_appbar;
                            // The app bar and toolbar content must both exist before the loading
                            // view is even looked up.
                            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.included_appbar);
                            if (appBar != null) {
                                id = R.id.layout_toolbar_content;
                                ConstraintLayout toolbarContent = ViewBindings.findChildViewById(rootView, R.id.layout_toolbar_content);
                                if (toolbarContent != null) {
                                    id = R.id.loading_state;
                                    ProgressView loadingView = ViewBindings.findChildViewById(rootView, R.id.loading_state);
                                    if (loadingView != null) {
                                        id = R.id.notification;
                                        View notificationBlock = ViewBindings.findChildViewById(rootView, R.id.notification);
                                        if (notificationBlock != null) {
                                            // Views of the included notification layout are looked up inside it
                                            int notificationId = R.id.icon;
                                            // notificationId is kept apart from id because these
                                            // lookups run inside the notification block. A failure
                                            // here is reported against the block's resources at
                                            // the inner throw.
                                            AppCompatImageView iconView = ViewBindings.findChildViewById(notificationBlock, R.id.icon);
                                            if (iconView != null) {
                                                notificationId = R.id.message;
                                                AppCompatTextView messageView = ViewBindings.findChildViewById(notificationBlock, R.id.message);
                                                if (messageView != null) {
                                                    // The cast requires the included block's root to be
                                                    // a ConstraintLayout; any other type throws
                                                    // ClassCastException.
                                                    MessageBinding notificationBinding = new MessageBinding((ConstraintLayout) notificationBlock, messageView);
                                                    // From here the chain returns to the root view, and
                                                    // id again records each lookup before it runs.
                                                    id = R.id.selfreg_toolbar;
                                                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.selfreg_toolbar);
                                                    if (toolbar != null) {
                                                        id = R.id.transactions_subtitle;
                                                        AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, R.id.transactions_subtitle);
                                                        if (subtitleView != null) {
                                                            id = R.id.transactions_title;
                                                            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, R.id.transactions_title);
                                                            if (titleView != null) {
                                                                id = R.id.view_button_settings;
                                                                SelfRegBadgedImageButton settingsButton = ViewBindings.findChildViewById(rootView, R.id.view_button_settings);
                                                                if (settingsButton != null) {
                                                                    // Every lookup succeeded. The root itself must be a
                                                                    // ConstraintLayout or this cast throws.
                                                                    return new SelfRegScreenBinding((ConstraintLayout) rootView, nextButton, contentGroup, emptyStateView,
                                                                            fieldsList, loadingView, notificationBinding, toolbar, subtitleView, settingsButton);
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // Reached when the notification block was complete
                                                    // but the toolbar, subtitle, title or settings
                                                    // button is missing. id names whichever of those
                                                    // failed first.
                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                }
                                            }
                                            // Reached when the block lacks its icon or its
                                            // message. notificationId then holds R.id.icon or
                                            // R.id.message, so the message names the missing one.
                                            throw new NullPointerException("Missing required view with ID: ".concat(notificationBlock.getResources().getResourceName(notificationId)));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Handles failures from the button container through the notification block lookup. By
        // then id holds the id of the first view not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() { return rootLayout; }
}
