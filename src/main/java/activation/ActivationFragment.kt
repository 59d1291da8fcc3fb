/*
 * Shows the activation check screen and drives the check. onCreate calls startActivation, which
 * reads the ticket id from activity-scoped saved state, puts an in-progress Data state into the
 * view model's mutable state and launches the view model's check in the fragment's lifecycle
 * scope. onViewCreated binds the layout views by hand and collects the view model's uiState,
 * showing progress, a filled empty-state view, or an error whose refresh button restarts the
 * check. Whether the check is still running is saved, so after recreation only an unfinished check
 * is started again.
 */
package activation

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.legal.SettingsFragment
import app.navigation2.NavigationCommand
import app.navigation2.navigate
import app.binding2.ActivationScreenBinding as ScreenLayoutBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.renlero.flex.R
import ru.renlero.flex.selfreg.base.presentation.view.button.SelfRegBadgedImageButton
import ru.renlero.flex.selfreg.base.presentation.view.emptystate.SelfRegEmptyStateView
import ru.renlero.flex.base.presentation.view.progress.ProgressView
import savedstate.SavedStateViewModel
import ui.BaseBrowserFragment

class ActivationFragment : BaseBrowserFragment(R.layout.fragment_activation) {

    /**
     * Scoped to the activity, so the ticket id under KEY_TICKET_ID comes from state shared with
     * the activity rather than from this fragment's arguments; the factory is built from this
     * fragment and its activity.
     */
    private val argsViewModel by activityViewModels<SavedStateViewModel> {
        DeliveryOrderMapper(this, requireActivity())
    }

    /**
     * Scoped to this fragment; it holds the mutable ui state that startActivation writes and the
     * uiState that onViewCreated collects, and it runs the check itself.
     */
    private val activationViewModel by viewModels<ActivationViewModel> {
        ContextProvider(this)
    }

    /**
     * Set only after every required view is found in onViewCreated, and cleared in onDestroyView.
     */
    private var _binding: ScreenLayoutBinding? = null

    /**
     * The running check. It is cancelled before a new one is launched, so this fragment runs at
     * most one check at a time, and its isActive flag is what onSaveInstanceState stores.
     */
    private var activationJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance; after recreation the check starts again only if it
        // was still running, so a finished result is kept.
        if (savedInstanceState == null || savedInstanceState.getBoolean(KEY_CHECK_RUNNING)) {
            startActivation()
        }
    }

    /**
     * Throws outside the view's lifetime. The collector that reads it runs in the view lifecycle
     * scope, which is cancelled as the view is destroyed.
     */
    private val binding: ScreenLayoutBinding
        get() = _binding
            ?: throw IllegalStateException("Использование binding вне методов ЖЦ onCreateView() и onDestroyView()")

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Looks up every view of the layout; the first missing one is reported by its id.
        var id = R.id.empty_state_view
        val emptyStateView = ViewBindings.findChildViewById(view, R.id.empty_state_view) as SelfRegEmptyStateView?
        if (emptyStateView != null) {
            id = R.id.included_appbar
            val includedAppbar = ViewBindings.findChildViewById(view, R.id.included_appbar) as AppBarLayout?
            if (includedAppbar != null) {
                id = R.id.layout_toolbar_content
                val layoutToolbarContent = ViewBindings.findChildViewById(view, R.id.layout_toolbar_content) as ConstraintLayout?
                if (layoutToolbarContent != null) {
                    id = R.id.loading_state
                    val loadingState = ViewBindings.findChildViewById(view, R.id.loading_state) as ProgressView?
                    if (loadingState != null) {
                        id = R.id.selfreg_toolbar
                        val selfregToolbar = ViewBindings.findChildViewById(view, R.id.selfreg_toolbar) as Toolbar?
                        if (selfregToolbar != null) {
                            id = R.id.transactions_title
                            val transactionsTitle = ViewBindings.findChildViewById(view, R.id.transactions_title) as AppCompatTextView?
                            if (transactionsTitle != null) {
                                id = R.id.view_button_settings
                                val buttonSettings = ViewBindings.findChildViewById(view, R.id.view_button_settings) as SelfRegBadgedImageButton?
                                if (buttonSettings != null) {
                                    // The root view is cast to ConstraintLayout, so the layout
                                    // root must be one, or this throws ClassCastException.
                                    val screenBinding = ScreenLayoutBinding(
                                        view as ConstraintLayout,
                                        emptyStateView,
                                        includedAppbar,
                                        layoutToolbarContent,
                                        loadingState,
                                        selfregToolbar,
                                        transactionsTitle,
                                        buttonSettings,
                                        1
                                    )
                                    // Replaces the current screen with SettingsFragment through
                                    // the activity's support fragment manager.
                                    buttonSettings.setOnClickListener {
                                        with(requireActivity()) {
                                            navigate(
                                                supportFragmentManager,
                                                this,
                                                NavigationCommand.Replace(SettingsFragment())
                                            )
                                        }
                                    }
                                    // Assigned before collection starts, because the collector
                                    // reads every view through binding.
                                    _binding = screenBinding

                                    // Tied to the view lifecycle, so each recreated view starts
                                    // its own collector and the old one stops with its view.
                                    viewLifecycleOwner.lifecycleScope.launch {
                                        activationViewModel.uiState.collect { uiState ->
                                            when (uiState) {
                                                // Shows the progress view and hides the empty-state
                                                // view; the Data and Error branches do the opposite.
                                                ActivationUiState.Loading -> {
                                                    binding.loadingState.isVisible = true
                                                    binding.emptyStateView.isVisible = false
                                                }

                                                is ActivationUiState.Data -> {
                                                    with(binding.emptyStateView as SelfRegEmptyStateView) {
                                                        setImage(uiState.image)
                                                        setMessage(uiState.message)
                                                        setTitle(uiState.title)
                                                        // A listener is set only when there is a button
                                                        // title. For example, the Data state that
                                                        // startActivation posts has buttonTitle null, so let
                                                        // yields null and the button gets neither a title
                                                        // nor a listener; with a title, the listener
                                                        // returned by exit navigates to the main
                                                        // destination.
                                                        setButtonListener(uiState.buttonTitle?.let { exit() })
                                                        setButtonTitle(uiState.buttonTitle)
                                                        isVisible = true
                                                    }
                                                    binding.loadingState.isVisible = false
                                                }

                                                is ActivationUiState.Error -> {
                                                    // Shows fixed error texts and image, whatever the
                                                    // error carries; refresh calls startActivation,
                                                    // which cancels any earlier job and launches a new
                                                    // check.
                                                    with(binding.emptyStateView as SelfRegEmptyStateView) {
                                                        setTitle(R.string.common_error_title)
                                                        setMessage(R.string.common_error_subtitle)
                                                        setImage(R.mipmap.ic_warning)
                                                        setButtonTitle(R.string.button_refresh_title)
                                                        setButtonListener {
                                                            startActivation()
                                                        }
                                                        isVisible = true
                                                    }
                                                    binding.loadingState.isVisible = false
                                                }
                                            }
                                        }
                                    }
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id then still holds that view's id, so the
        // message names the first missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // False when no check was started, because there was no ticket id, or when the check has
        // finished. For example, once the check completes, this stores false and the recreated
        // fragment does not start it again.
        outState.putBoolean(KEY_CHECK_RUNNING, activationJob?.isActive == true)
    }

    override fun onDestroyView() {
        _binding = null
        // The binding is cleared before the base class tears down the view.
        super.onDestroyView()
    }

    /**
     * Always reports that this screen cannot go back.
     */
    override fun canGoBack(): Boolean = false

    /**
     * The check starts only when a ticket id is present; otherwise the ui state and any earlier
     * job are left untouched.
     */
    private fun startActivation() {
        val event = ActivationEvent.OnStartCheck(
            ticketId = argsViewModel.savedStateHandle.get<Long>(KEY_TICKET_ID),
            activity = requireActivity()
        )

        event.ticketId?.let { ticketId ->
            activationViewModel.mutableUiState.update {
                // Posts the in-progress status before the check is launched, so the screen shows
                // it even before the view starts collecting.
                ActivationUiState.Data(
                    image = R.mipmap.ic_alarm,
                    title = R.string.fragment_activation_title,
                    message = R.string.fragment_activation_status_subtitle,
                    buttonTitle = null
                )
            }
            // The fragment's scope outlives the view, so destroying the view does not cancel the
            // check; destroying the fragment does.
            activationJob?.cancel()
            activationJob = lifecycleScope.launch {
                activationViewModel.startActivationCheck(
                    ticketId = ticketId,
                    activity = event.activity
                )
            }
        }
    }

    /**
     * Returns a lambda instead of navigating at once, so it can be handed to setButtonListener;
     * navigation to the main destination happens only when the lambda is invoked.
     */
    private fun exit(): () -> Unit = {
        navigate(root = CustomNavigationDestination.Main)
    }

    private companion object {
        /**
         * Read from the activity-scoped saved state, not from this fragment's bundle.
         */
        const val KEY_TICKET_ID = "key_ticket_id"
        /**
         * Stored in this fragment's own saved bundle by onSaveInstanceState.
         */
        const val KEY_CHECK_RUNNING = "key_check_running"
    }
}
