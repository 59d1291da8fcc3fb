/*
 * Shows styled Material snackbars over a BaseBrowserFragment's view and keeps the last one shown.
 * view must be non-null when showSnackbar is called; otherwise the call only logs an error.
 * Showing is deferred until the view lifecycle is started. The snackbar is then built, styled,
 * anchored, given its optional action and shown.
 */
package ui

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Barrier
import androidx.lifecycle.lifecycleScope
import app.view.dpToPx
import app.view.getColorCompat
import app.view.tagFor
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import logging.TimberLogger
import androidx.core.content.ContextCompat
import ru.renlero.flex.R
import ru.renlero.flex.selfreg.base.presentation.SnackbarLifecycleObserver

class SnackbarProvider(val fragment: BaseBrowserFragment) {

    var view: View? = null
    var snackbar: Snackbar? = null

    init {
        // The fragment is the observer owner, so this fires for every new view lifecycle owner and
        // each recreated view gets its own observer.
        fragment.viewLifecycleOwnerLiveData.observe(fragment, { viewLifecycleOwner ->
            viewLifecycleOwner.lifecycle.addObserver(SnackbarLifecycleObserver(this))
        })
    }

    fun showSnackbar(snackbarState: SnackbarState) {
        // Read once into a local so the coroutine uses the view present at call time, even if the
        // field changes before it runs.
        val targetView = view
        if (targetView == null) {
            TimberLogger.tag(this.tagFor)
            TimberLogger.error(IllegalStateException("View must be not null, when you invoke showSnackbar"))
            return
        }

        // The block waits until the view lifecycle is at least STARTED, and it is cancelled when
        // the view is destroyed, so a request made earlier shows later or not at all.
        fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            try {
                Snackbar.make(targetView, snackbarState.message, snackbarState.duration).run snackbar@{

                    styleSnackbar(snackbar = this@snackbar, colorScheme = snackbarState.colorScheme)

                    snackbarState.anchorView?.let { anchorView ->
                        if (anchorView is Barrier || anchorView.visibility == View.VISIBLE) {
                            this@snackbar.setAnchorView(anchorView)
                        }
                    }

                    // -1 means the state has no action
                    if (snackbarState.actionTitle != -1) {
                        // A click runs the optional callback first and then dismisses the
                        // snackbar.
                        setAction(snackbarState.actionTitle, View.OnClickListener {
                            snackbarState.action?.invoke()
                            dismiss()
                        })
                    }

                    show()

                    this@SnackbarProvider.snackbar = this@snackbar
                }
            } catch (e: Exception) {
                // Failures while building or styling are logged and not rethrown, so no snackbar
                // appears.
                TimberLogger.tag(this.tagFor)
                TimberLogger.error(e)
            }
        }
    }

    private fun styleSnackbar(snackbar: Snackbar, colorScheme: SnackbarState.ColorScheme) {
        val snackbarLayout = snackbar.view as ViewGroup

        // SRC_IN paints the scheme's background color only where the background drawable already
        // has pixels, keeping its shape.
        snackbarLayout.background.setColorFilter(
            PorterDuffColorFilter(
                ContextCompat.getColor(snackbarLayout.context,
                    colorScheme.backgroundColorRes),
                PorterDuff.Mode.SRC_IN)
        )
        val snackbarContext = snackbarLayout.context
        (snackbarLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // Reassigning layoutParams applies the 88 dp bottom margin.
            bottomMargin = snackbarContext.dpToPx(88)
            snackbarLayout.layoutParams = this
        }

        // The scheme's textColorRes colors the action text, and textColorPrimaryNegative colors
        // the message.
        val snackBackgroundColor = snackbarContext.getColorCompat(colorScheme.textColorRes)
        val snackTextColor =
            ContextCompat.getColor(snackbarContext,
                R.color.textColorPrimaryNegative)

        // change snackbar action text color
        (snackbarLayout.getChildAt(0) as SnackbarContentLayout).actionView
            .setTextColor(snackBackgroundColor)
        // change snackbar text color
        (snackbarLayout.getChildAt(0) as SnackbarContentLayout).messageView
            .setTextColor(snackTextColor)
    }
}
