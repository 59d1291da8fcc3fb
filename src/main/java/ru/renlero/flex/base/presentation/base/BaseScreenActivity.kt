/*
 * Base activity for MVVM screens: onCreate builds the view model, hooks up navigation, and shows
 * each action event as a styled Material snackbar on the window's content view. Each snackbar gets
 * its background tinted, its text recolored, an optional anchor and action, and a detach
 * subscription that dismisses it, kept in the helper's disposables.
 */
package ru.renlero.flex.base.presentation.base

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.flow.observeSingleEvent
import app.rx2.getColor
import app.scan.SnackbarActionClickListener
import app.scan.SnackbarDismissLambda
import app.viewmodel.RouterViewModel
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.jakewharton.rxbinding2.view.detaches
import io.reactivex.rxkotlin.subscribeBy
import ru.renlero.flex.R
import ru.renlero.flex.navigation.core.extension.lifecycleOwner
import kotlinx.coroutines.flow.asStateFlow

abstract class BaseScreenActivity<VM : RouterViewModel> : BaseInitActivity() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    abstract fun createViewModel(): VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val viewModel = createViewModel()
        observeNavigation(viewModel)

        viewModel.actionChannel.asStateFlow().observeSingleEvent(lifecycleOwner) {
            // The `!!` throws if the window has no android.R.id.content view.
            val content = snackbarProvider.activity.window.decorView.findViewById<View>(android.R.id.content)!!
            val snackbar = Snackbar.make(content, it.message, it.duration)

            val view = snackbar.view as ViewGroup
            // SRC_IN replaces the background's color but keeps its shape, such as rounded corners.
            view.background.setColorFilter(
                PorterDuffColorFilter(
                    ContextCompat.getColor(view.context, it.colorScheme.backgroundColorRes),
                    PorterDuff.Mode.SRC_IN
                )
            )
            // The action text takes its color from the event's scheme; the message always uses
            // textColorPrimaryNegative.
            val textColor = getColor(it.colorScheme.textColorRes, view.context)
            val messageColor = ContextCompat.getColor(view.context, R.color.textColorPrimaryNegative)
            (view.getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(textColor)
            (view.getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(messageColor)

            // A hidden anchor is ignored and the snackbar keeps its default position.
            it.anchorView?.let { anchor ->
                if (anchor.visibility == View.VISIBLE) {
                    snackbar.setAnchorView(anchor)
                }
            }
            // -1 means the snackbar has no action button
            if (it.actionTitle != -1) {
                snackbar.setAction(it.actionTitle, SnackbarActionClickListener(it.action, snackbar))
            }

            // dismiss the snackbar once its host view is detached
            val disposable = content.detaches()
                .subscribeBy(onNext = SnackbarDismissLambda(snackbar))

            // Kept with the helper's other disposables so the subscription can be disposed with
            // them.
            snackbarProvider.disposables.add(disposable)
            snackbar.show()
        }
    }
}
