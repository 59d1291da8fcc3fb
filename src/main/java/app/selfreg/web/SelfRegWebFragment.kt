/*
 * Hosts the self-registration web page in a WebView and drives what is visible from
 * OnboardingViewModel. onViewCreated builds the binding, configures the WebView and wires
 * SelfRegWebViewClient callbacks into the view model. It also collects the view model's state,
 * which picks between page, error and progress views, and its events, which load a URL, set a
 * title or report success. WebView history is kept in an activity-scoped SavedStateViewModel: it
 * is saved in onSaveInstanceState and restored in onViewCreated. The initial page is requested
 * from the view model only when nothing was saved.
 */
package app.selfreg.web

import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.launch
import app.binding2.WebScreenBinding
import savedstate.SavedStateViewModel
import ru.renlero.flex.R
import ru.renlero.flex.selfreg.base.presentation.view.emptystate.SelfRegEmptyStateView
import ru.renlero.flex.base.presentation.view.progress.ProgressView
import ui.BaseBrowserFragment

class SelfRegWebFragment : BaseBrowserFragment(R.layout.fragment_selfreg_web) {
    companion object {
        const val defaultCode = 0
    }

    private var binding: WebScreenBinding? = null
    @get:JvmName("getOnboardingViewModel")
    private val viewModel: OnboardingViewModel by viewModels { FragmentViewModelFactory(this) }
    /**
     * Scoped to the activity, so the stored WebView bundle outlives this fragment's view and can
     * be restored when the view is created again.
     */
    private val learningViewModel: SavedStateViewModel by activityViewModels {
        FragmentSharedViewModelFactory(this, requireActivity())
    }
    /**
     * A single bundle reused on every save; WebView.saveState writes into it before it is put into
     * the saved-state handle.
     */
    private val webViewState: Bundle = Bundle()

    /**
     * Set by BackNavigationClickListener on a first back press and cleared two seconds later;
     * while it is true, the next press exits.
     */
    internal var backPressed = false

    override fun canGoBack() = false
    override fun onDestroyView() {
        // The WebView is destroyed before binding is cleared, because getBinding throws once
        // binding is null.
        getBinding().webView.destroy()
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Pauses WebView processing while the fragment is not in the foreground; onResume undoes
        // this after super has run.
        getBinding().webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        getBinding().webView.onResume()
    }

    override fun shouldInterceptBack(): Boolean {
        val url = getBinding().webView.url
        // Only pages under the courier docs prefix step back through WebView history. Any other
        // page, or one with no history, returns false and leaves the press to the exit logic.
        if (url?.startsWith("https://docs.provider.example/courier") == true && getBinding().webView.canGoBack()) {
            getBinding().webView.goBack()
            return true
        }
        return false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // binding is null after onDestroyView, so state is written only while the view exists;
        // otherwise the bundle already stored in the handle is kept.
        binding?.let {
            it.webView.saveState(webViewState)
            learningViewModel.savedStateHandle["key_last_learning_state"] = webViewState
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Builds the same missing-view error for each required child, naming the resource of the
        // absent ID.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val emptyStateView = ViewBindings.findChildViewById<SelfRegEmptyStateView>(view, R.id.empty_state_view)
            ?: throw missingView(R.id.empty_state_view)
        // These views are only required to be present; the binding does not keep them.
        ViewBindings.findChildViewById<AppBarLayout>(view, R.id.included_appbar)
            ?: throw missingView(R.id.included_appbar)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layout_toolbar_content)
            ?: throw missingView(R.id.layout_toolbar_content)
        val loadingState = ViewBindings.findChildViewById<ProgressView>(view, R.id.loading_state)
            ?: throw missingView(R.id.loading_state)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.selfreg_toolbar)
            ?: throw missingView(R.id.selfreg_toolbar)
        val transactionsTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.transactions_title)
            ?: throw missingView(R.id.transactions_title)
        val webView = ViewBindings.findChildViewById<WebView>(view, R.id.webView)
            ?: throw missingView(R.id.webView)
        binding = WebScreenBinding(
            view as ConstraintLayout,
            emptyStateView,
            loadingState,
            toolbar,
            transactionsTitle,
            webView
        )

        getBinding().webView.settings.apply {
            domStorageEnabled = false
            javaScriptEnabled = true
            allowContentAccess = false
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        // Each callback holds the fragment-scoped view model, so intercepted URLs, finished loads
        // and main-frame errors from the client go straight to it.
        val onInterceptUrl = InterceptUrlReference(getViewModel())
        val onLoaded = OnLoadedReference(getViewModel())
        val onError = OnErrorFunction(getViewModel())
        getBinding().webView.webViewClient = SelfRegWebViewClient(onLoaded, onInterceptUrl, onError)
        getBinding().webView.webChromeClient = TitleChromeClient(this)
        toolbar.setNavigationOnClickListener(BackNavigationClickListener(this, getBinding()))

        // Runs in the view lifecycle scope, so collection is cancelled when the view is destroyed
        // and does not reach getBinding after binding is cleared.
        viewLifecycleOwner.lifecycleScope.launch {
            getViewModel().state.collect { state ->
                val binding = getBinding()
                // BackOutcome (set by OnLoadedReference) shows the page, ReloadOutcome shows the
                // warning view, and CloseOutcome shows the progress view. Any other state leaves
                // visibility unchanged. isInvisible keeps each view's layout space.
                val isLoaded = state == NavigationOutcome.BackOutcome.instance
                val loadingState = binding.loadingState
                val webView = binding.webView
                val errorState = binding.emptyStateView
                when {
                    isLoaded -> {
                        webView.isInvisible = false
                        loadingState.isInvisible = true
                        errorState.isInvisible = true
                    }
                    state == NavigationOutcome.ReloadOutcome.instance -> {
                        errorState.setImage(R.mipmap.ic_warning)
                        errorState.setTitle(R.string.common_error_title)
                        errorState.setMessage(R.string.common_error_subtitle)
                        errorState.isInvisible = false
                        loadingState.isInvisible = true
                        webView.isInvisible = true
                    }
                    state == NavigationOutcome.CloseOutcome.instance -> {
                        loadingState.isInvisible = false
                        errorState.isInvisible = true
                        webView.isInvisible = true
                    }
                }
            }
        }

        // Handles one-shot events. OnNewUrl loads the URL with its extra headers, OnNewTitle
        // updates the toolbar title, and Success forwards FailureOutcome to the view model.
        viewLifecycleOwner.lifecycleScope.launch {
            getViewModel().events.collect { event ->
                when (event) {
                    is WebViewEvent.OnNewUrl -> {
                        getBinding().webView.loadUrl(
                            event.urlWithHeaders.url,
                            event.urlWithHeaders.additionalHeaders
                        )
                    }
                    WebViewEvent.Success -> {
                        // Throws if the fragment is no longer attached to an activity, in which
                        // case the outcome is not forwarded.
                        requireActivity()
                        getViewModel().handleEvent(ActionOutcome.FailureOutcome.instance)
                    }
                    is WebViewEvent.OnNewTitle -> {
                        getBinding().transactionsTitle.text = event.title
                    }
                }
            }
        }

        // A stored bundle means a WebView for this activity existed before, so its history is
        // restored instead of asking the view model, via SuccessOutcome, for the first page.
        val savedWebViewState: Bundle? =
            learningViewModel.savedStateHandle.get("key_last_learning_state") as Bundle?
        if (savedWebViewState != null) {
            getBinding().webView.restoreState(savedWebViewState)
        } else {
            getViewModel().handleEvent(ActionOutcome.SuccessOutcome.instance)
        }
    }

    /**
     * Valid from onViewCreated until onDestroyView; throws outside that span.
     */
    private fun getBinding(): WebScreenBinding {
        val b = binding
        checkNotNull(b) { "Использование binding вне методов ЖЦ onCreateView() и onDestroyView()" }
        return b
    }

    /**
     * Public accessor used to hand the fragment-scoped view model to the client callbacks built in
     * onViewCreated.
     */
    fun getViewModel(): OnboardingViewModel {
        return viewModel
    }
}
