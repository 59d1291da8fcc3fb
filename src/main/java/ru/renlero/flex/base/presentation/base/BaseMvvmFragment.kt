/*
 * Base fragment for MVVM screens that adds a progress overlay to the inflated view and shows the
 * view model's channels as progress, error dialogs and snackbars. onCreateView puts one
 * ProgressView, hidden, into the root, or into a ScrollView's single child. onViewCreated then
 * builds the view model and ties every observer to viewLifecycleOwner, so they stop when the view
 * is destroyed. onDestroyView drops the overlay reference, so each new view hierarchy gets a fresh
 * one. URLs open in a Custom Tab, with a snackbar instead when no app can handle the intent.
 */
package ru.renlero.flex.base.presentation.base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ScrollView
import androidx.annotation.CallSuper
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import app.flow.observeEach
import app.flow.observeSingleEvent
import app.rx2.canResolve
import app.rx2.getColor
import app.rx2.getDimensionPixelSize
import app.rx2.getStringWithArgs
import app.viewmodel.RouterViewModel
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.view.FragmentSnackbarHelper
import ru.renlero.flex.base.presentation.view.SnackbarState
import ru.renlero.flex.base.presentation.view.progress.ProgressView
import kotlinx.coroutines.flow.asStateFlow

abstract class BaseMvvmFragment<VM : RouterViewModel> : NavigatorFragment() {

    /**
     * Must be assigned before anything reads it, or Kotlin throws
     * UninitializedPropertyAccessException; nothing in this class reads it.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * If a subclass assigns an instance before onCreateView, that instance is reused instead of
     * creating a new one.
     */
    var progressView: ProgressView? = null
    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so first access must not race across
     * threads.
     */
    private val snackbarProvider by lazy(LazyThreadSafetyMode.NONE) { FragmentSnackbarHelper(this) }
    private val zeroPadding by lazy(LazyThreadSafetyMode.NONE) {
        getDimensionPixelSize(R.dimen.padding_0dp, requireContext())
    }

    abstract fun createViewModel(): VM

    fun openCustomTab(url: String) {
        val customTabsIntent = CustomTabsIntent.Builder().run {
            setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(getColor(R.color.toolbarColor, requireActivity()))
                    .build()
            )
            build()
        }
        val uri = Uri.parse(url)
        // The Custom Tabs intent is copied with the URI attached, so resolution checks the same
        // intent launchUrl will start.
        val intent = Intent(customTabsIntent.intent).apply { data = uri }
        if (canResolve(context, intent)) {
            customTabsIntent.launchUrl(requireContext(), uri)
        } else {
            snackbarProvider.showSnackbar(SnackbarState(getString(R.string.error_no_apps_to_handle_intent)))
        }
    }

    /**
     * The root from super must be a ViewGroup or null, or the cast throws.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewCreated = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup?
        val progress = progressView ?: ProgressView(requireContext())
        if (viewCreated != null) {
            // A ScrollView holds only one child, so the overlay goes into that child to cover the
            // content.
            val contentContainer = if (viewCreated is ScrollView) {
                viewCreated.getChildAt(0) as ViewGroup
            } else {
                viewCreated
            }

            progressView = progress
            // Hidden at once, with no animation, until the status channel asks to show it.
            progress.setVisibleAnimated(false, false, 0L)

            // Prevents adding it twice; a View can have only one parent, so any old parent must
            // release it before addView.
            if (contentContainer.children.none { it == progress }) {
                (progress.parent as? ViewGroup)?.removeView(progress)
                contentContainer.addView(progress, MATCH_PARENT, MATCH_PARENT)
            }

            // Final visibility follows the binding's secondaryView rather than the hide call
            // above.
            progress.visibility = progress.binding.secondaryView.visibility
        }

        // A null root is returned unchanged and gets no overlay.
        return viewCreated
    }

    @CallSuper
    override fun onDestroyView() {
        // Cleared before super, so the next onCreateView builds a new overlay for the new
        // hierarchy.
        progressView = null
        super.onDestroyView()
    }


    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModel = createViewModel()
        viewModel.observeNavigation()

        val statusBarState = viewModel.statusBarChannel.asStateFlow()
        statusBarState.observeSingleEvent(viewLifecycleOwner) {
            // Status changes show or hide the overlay with a 300 ms animation.
            progressView?.setVisibleAnimated(it.isVisible, it.isAnimated, 300L)
        }

        viewModel.loadingChannel.asStateFlow().observeEach(viewLifecycleOwner) {
            // page state is not rendered by the base fragment
        }

        val dataState = viewModel.dataChannel.asStateFlow()
        dataState.observeSingleEvent(viewLifecycleOwner) {
            // The data channel value is formatted into error_id_fmt under a fixed error title.
            showErrorDialog(getString(R.string.error_id_fmt, it), getString(R.string.dialog_title_error))
        }

        val eventState = viewModel.eventChannel.asStateFlow()
        eventState.observeSingleEvent(viewLifecycleOwner) {
            showErrorDialog(getStringWithArgs(it))
        }

        val actionState = viewModel.actionChannel.asStateFlow()
        actionState.observeSingleEvent(viewLifecycleOwner) {
            snackbarProvider.showSnackbar(it)
        }
    }

    /**
     * Returns null: this fragment declares no child fragment container.
     */
    final override val childFragmentContainerId: Int? get() = null

    /**
     * A null title leaves the dialog without a title; OK just dismisses it.
     */
    private fun showErrorDialog(message: String, title: String? = null) {
        androidx.appcompat.app.AlertDialog.Builder(requireActivity())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.common_ok, null)
            .show()
    }


    companion object {

        const val ZERO = 0
    }
}
