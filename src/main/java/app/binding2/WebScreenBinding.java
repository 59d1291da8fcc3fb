/*
 * Holds the views of a screen that shows a WebView together with a title, a loading indicator and
 * an empty state. getRoot returns the ConstraintLayout root.
 */
package app.binding2;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.renlero.flex.selfreg.base.presentation.view.emptystate.SelfRegEmptyStateView;
import ru.renlero.flex.base.presentation.view.progress.ProgressView;

import androidx.viewbinding.ViewBinding;

public final class WebScreenBinding implements ViewBinding {

    public final SelfRegEmptyStateView emptyStateView;
    public final ProgressView loadingState;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView transactionsTitle;
    public final WebView webView;

    /**
     * There is no bind method, so whoever constructs this must pass views already found. Nothing
     * is null-checked.
     */
    public WebScreenBinding(
            ConstraintLayout rootView,
            SelfRegEmptyStateView emptyStateView,
            ProgressView progressView,
            Toolbar toolbar,
            AppCompatTextView titleView,
            WebView webView
    ) {
        this.rootLayout = rootView;
        this.emptyStateView = emptyStateView;
        // The progress view argument is stored as loadingState and the title view as
        // transactionsTitle, so the field names differ from the parameter names.
        this.loadingState = progressView;
        this.transactionsTitle = titleView;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
