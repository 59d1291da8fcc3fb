/*
 * Shows the start screen: it asks StartViewModel to load, then draws each state it emits as either
 * a loading view or an error-style panel. Content and Error both reuse the errorState view and
 * differ only in text, image and button action. SaveTicket writes the ticket id and status into
 * the activity-shared SavedStateViewModel, where other screens on the same activity can read them.
 * The settings button opens SettingsFragment through TicketClickListener.
 */
package selfreg.start

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.binding2.StartBinding
import ru.renlero.flex.R
import savedstate.SavedStateViewModel
import ui.BaseBrowserFragment

class StartFragment : BaseBrowserFragment(R.layout.fragment_start) {
    // ----------------------
    // Lifecycle
    // ----------------------

    private val ticketViewModel by viewModels<SavedStateViewModel>(
        ownerProducer = { requireActivity() },
        factoryProducer = { SharedViewModelFactory(this, requireActivity()) }
    )

    /**
     * Scoped to this fragment, unlike ticketViewModel, so it is recreated together with the
     * fragment.
     */
    private val startViewModel by viewModels<StartViewModel>(factoryProducer = { FragmentViewModelFactory(this) })

    /**
     * Set only between onViewCreated and onDestroyView; the state collector throws an error if it
     * runs while this is null.
     */
    private var binding: StartBinding? = null

    override fun onDestroyView() {
        // Cleared before super so the destroyed view hierarchy is not kept alive through the
        // binding.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        StartBinding.bind(view).apply {
            binding = this

            viewButtonSettings.setOnClickListener(TicketClickListener(this@StartFragment))

            startViewModel.uiState
                .onEach { state ->
                    val binding = binding ?: error("Использование binding вне методов ЖЦ onCreateView() и onDestroyView()")

                    val errorState = binding.errorState
                    val loadingState = binding.loadingState

                    when (state) {
                        is ViewState.Content -> {
                            val uiModel = state.uiModel
                            loadingState.visibility = View.GONE

                            with(errorState) {
                                setTitle(uiModel.title)
                                setMessage(uiModel.message)
                                setImage(uiModel.image)

                                // Only content that has a button title gets the help link action.
                                if (uiModel.buttonTitle != null) {
                                    setButtonListener { openUrl("https://t.me/example_helpdesk") }
                                }

                                setButtonTitle(uiModel.buttonTitle)
                                visibility = View.VISIBLE
                            }
                        }
                        is ViewState.SaveTicket -> {
                            // Nothing is redrawn for this state, so the visible views stay as they
                            // were.
                            ticketViewModel.savedStateHandle.set("key_ticket_id", state.ticketId)
                            ticketViewModel.savedStateHandle.set("key_initial_status", state.ticketStatus)
                        }
                        is ViewState.Error -> {
                            errorState.setTitle(R.string.common_error_title)
                            errorState.setMessage(R.string.common_error_subtitle)
                            errorState.setImage(R.mipmap.ic_warning)

                            errorState.setButtonListener { retryLoad() }

                            errorState.visibility = View.VISIBLE
                            loadingState.visibility = View.GONE
                        }
                        ViewState.Loading -> {
                            loadingState.visibility = View.VISIBLE
                            errorState.visibility = View.GONE
                        }
                    }
                }
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .launchIn(viewLifecycleOwner.lifecycleScope);

            // Asks for the first load every time the view is created, including when the fragment
            // comes back from the back stack.
            retryLoad()
        }
    }

    // ----------------------
    // UI
    // ----------------------

    override fun canGoBack() = false

    // ----------------------
    // Constants
    // ----------------------

    companion object {
        const val NO_VALUE = 0
    }

    // ----------------------
    // Actions
    // ----------------------

    fun retryLoad() {
        // Also used as the button action of the Error panel.
        startViewModel.handleEvent(StartEvent.RetryEvent)
    }
}
