/*
 * Waiting screen that shows the result of checking a ticket. On view creation it binds the views
 * by hand, then sends OnStartCheck with the ticket id and initial status read from activity-scoped
 * saved state. It then collects two view-model flows while the view is at least STARTED. The state
 * flow switches between loading, content and error, and sets the empty-state view's image, texts
 * and button action. The events flow shows snackbars. The binding exists only between
 * onViewCreated and onDestroyView, and each collector reads it again on every emission.
 */
package feature.waiting

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.binding2.WaitingBinding
import app.permissions.NotificationPermissionHelper
import savedstate.SavedStateViewModel
import ui.BaseBrowserFragment
import ui.SnackbarState
import ru.renlero.flex.R
import ru.renlero.flex.selfreg.base.presentation.view.button.SelfRegBadgedImageButton
import ru.renlero.flex.selfreg.base.presentation.view.emptystate.SelfRegEmptyStateView
import ru.renlero.flex.base.presentation.view.progress.ProgressView
import ru.renlero.flex.selfreg.feature.start.data.FindTicketRaw

class WaitingFragment : BaseBrowserFragment(R.layout.fragment_waiting) {

    /**
     * Non-null only between onViewCreated and onDestroyView; collectors throw
     * IllegalStateException if they run while it is null.
     */
    private var binding: WaitingBinding? = null

    /**
     * Fragment-scoped view model that takes every ViewEvent from this screen and its button
     * actions.
     */
    internal val viewModel by viewModels<WaitingViewModel>(
        factoryProducer = { FragmentViewModelFactory(this) }
    )

    /**
     * Scoped to the activity, so its SavedStateHandle outlives this fragment and holds the start
     * arguments read in onViewCreated.
     */
    private val argsViewModel by viewModels<SavedStateViewModel>(
        ownerProducer = { requireActivity() },
        factoryProducer = { SharedViewModelFactory(this, requireActivity()) }
    )

    /**
     * Button action for the SUCCESS state; it sends ContinueEvent.
     */
    private val retryAction = {
        requireActivity()
        viewModel.handleEvent(ViewEvent.ContinueEvent)
    }

    private val statusPoller = NotificationPermissionHelper(this)

    override fun canGoBack(): Boolean = false

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first.
        statusPoller.requestNotificationPermission()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Привязка view: при отсутствии обязательного элемента разметки бросается исключение
        var missingId = R.id.empty_state_view
        // missingId is updated before each lookup. When a lookup fails, the run block yields null
        // and the message names the ID being searched for. For example, if loading_state is
        // absent, the exception names that ID.
        val newBinding = run {
            val emptyStateView = ViewBindings.findChildViewById<SelfRegEmptyStateView>(view, missingId)
                ?: return@run null
            missingId = R.id.included_appbar
            // The app bar, toolbar content, toolbar and title are only checked for presence and
            // are not kept in the binding.
            ViewBindings.findChildViewById<AppBarLayout>(view, missingId) ?: return@run null
            missingId = R.id.layout_toolbar_content
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run null
            missingId = R.id.loading_state
            val loadingState = ViewBindings.findChildViewById<ProgressView>(view, missingId)
                ?: return@run null
            missingId = R.id.selfreg_toolbar
            ViewBindings.findChildViewById<Toolbar>(view, missingId) ?: return@run null
            missingId = R.id.transactions_title
            ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run null
            missingId = R.id.view_button_settings
            val buttonSettings = ViewBindings.findChildViewById<SelfRegBadgedImageButton>(view, missingId)
                ?: return@run null
            // A ClassCastException is thrown if the layout root is not a ConstraintLayout.
            WaitingBinding(view as ConstraintLayout, emptyStateView, loadingState, buttonSettings)
        } ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )

        newBinding.buttonSettings.setOnClickListener(ContactClickListener(this))
        binding = newBinding
        // Sent each time the view is created, so a recreated view sends it again; either value is
        // null when its key is absent.
        viewModel
            .handleEvent(
                ViewEvent.OnStartCheck(
                    argsViewModel.savedStateHandle.get<Long>("key_ticket_id"),
                    argsViewModel.savedStateHandle.get<FindTicketRaw.TicketStatus>("key_initial_status")
                )
            )
        // Updates run only while the view is at least STARTED and stop with the view's lifecycle
        // scope.
        viewModel.state
            .onEach { state ->
                val viewBinding = binding
                    ?: throw IllegalStateException("Использование binding вне методов ЖЦ onCreateView() и onDestroyView()")
                when (state) {
                    is ViewState.ContentState -> {
                        val uiModel = state.uiModel
                        viewBinding.emptyStateView.setImage(uiModel.image)
                        viewBinding.emptyStateView.setTitle(uiModel.title)
                        viewBinding.emptyStateView.setMessage(uiModel.message)
                        val buttonBinding = binding
                            ?: throw IllegalStateException("Использование binding вне методов ЖЦ onCreateView() и onDestroyView()")
                        // Every check state replaces the button listener: REJECT clears it with
                        // null, and the others attach the continue, support or reload action.
                        when (uiModel.checkingState) {
                            UiModel.CheckingState.SUCCESS ->
                                buttonBinding.emptyStateView.setButtonListener(retryAction)
                            UiModel.CheckingState.REJECT ->
                                buttonBinding.emptyStateView.setButtonListener(null)
                            UiModel.CheckingState.NOT_FOUND ->
                                buttonBinding.emptyStateView.setButtonListener(OpenTelegramAction(this))
                            UiModel.CheckingState.PENDING ->
                                buttonBinding.emptyStateView.setButtonListener(RefreshAction(this))
                        }
                        // A null buttonTitle keeps the title set earlier. For example, after an
                        // error the button still reads the refresh title.
                        uiModel.buttonTitle?.let {
                            buttonBinding.emptyStateView.setButtonTitle(it)
                        }

                        // Content and loading are toggled together so only one of them is visible.
                        viewBinding.emptyStateView.visibility = View.VISIBLE
                        viewBinding.loadingState.visibility = View.GONE
                    }

                    is ViewState.ErrorState -> {
                        // The error state uses fixed resources and a RetryAction button,
                        // overwriting whatever content was shown before.
                        viewBinding.emptyStateView.setTitle(R.string.common_error_title)
                        viewBinding.emptyStateView.setMessage(R.string.common_error_subtitle)
                        viewBinding.emptyStateView.setImage(R.mipmap.ic_warning)
                        viewBinding.emptyStateView.setButtonListener(RetryAction(this))
                        viewBinding.emptyStateView.setButtonTitle(R.string.button_refresh_title)
                        viewBinding.emptyStateView.visibility = View.VISIBLE
                        viewBinding.loadingState.visibility = View.GONE
                    }

                    // LoadingState is an object, so it is matched by equality rather than by type.
                    ViewState.LoadingState -> {
                        viewBinding.loadingState.visibility = View.VISIBLE
                        viewBinding.emptyStateView.visibility = View.GONE
                    }
                }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each WaitingEffect maps to a string resource shown as a snackbar, collected only while
        // the view is at least STARTED.
        viewModel.events
            .onEach { event ->
                val message = when (event) {
                    // The when is used as an expression, so it must cover every WaitingEffect, and
                    // a new effect needs a message here.
                    WaitingEffect.Processing -> R.string.fragment_waiting_process_notification
                    WaitingEffect.Success -> R.string.fragment_waiting_success_notification
                }.let { id -> requireContext().getString(id) }
                snackbarProvider.showSnackbar(SnackbarState(message))
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onDestroyView() {
        // Clearing the binding before super releases the view references. Any collector that still
        // runs afterwards hits the IllegalStateException instead of touching dead views.
        binding = null
        super.onDestroyView()
    }

}
