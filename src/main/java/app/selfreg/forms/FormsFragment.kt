/*
 * Runs a self-registration form screen: a RecyclerView of inputs whose FormAdapter callbacks turn
 * every text edit, checkbox toggle and selector tap into a FormAction sent to formViewModel. The
 * view model's state flow is collected while the view is at least STARTED. Each state switches
 * between the content, loading and error panels, and ContentUpdate states also copy trimmed field
 * values into the activity-scoped inputViewModel and can start the backend submission. A date
 * picked in a child fragment comes back as a fragment result, and navigator commands run against
 * the child fragment manager. onPause sends SaveData(false), while the apply button sends
 * SaveData(true).
 */
package app.selfreg.forms

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.binding2.SelfRegScreenBinding
import app.forms.FormAdapter
import app.forms.PersonalDataField as InputId
import app.forms.InputItemDecoration
import app.forms.PayloadIndex
import app.navigation2.navigate
import app.navigation2.lazyNavigator as navigator
import savedstate.SavedStateViewModel as SelfRegInputViewModel
import app.view.createClickFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.renlero.flex.R
import ui.BaseBrowserFragment

internal class FormsFragment : BaseBrowserFragment(R.layout.fragment_forms) {

    /**
     * Non-null only from onViewCreated until onDestroyView. Any read outside that window fails
     * through error(MESSAGE_ERROR_BINDING) rather than touching a stale view.
     */
    private var binding: SelfRegScreenBinding? = null


    internal val feature = navigator()
    /**
     * This model lives in this fragment's own ViewModelStore, whereas inputViewModel below is
     * scoped to the activity, so the values saved into it outlive this screen.
     */
    internal val formViewModel by viewModels<ThirdStepViewModel> { FragmentViewModelFactory(this, this) }
    private val inputViewModel by activityViewModels<SelfRegInputViewModel> { FragmentSharedViewModelFactory(this, requireActivity()) }

    override fun canGoBack() = true

    /**
     * Created once per fragment instance and attached to the new RecyclerView each time the view
     * is created. Its three callbacks are the only path by which list edits reach the view model.
     */
    private val adapter: FormAdapter = FormAdapter(::onSelectorInputClick, ::onTextInputChange, ::onCheckboxChange)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered against the fragment rather than its view, so it stays active across view
        // recreation. A result bundle without the date string is ignored.
        childFragmentManager.setFragmentResultListener("REQUEST_KEY_DATE", this) { _, result -> result.getString("EXTRA_KEY_DATE")?.let { formViewModel.onEvent(FormAction.OnSelectData(it)) } }
    }

    override fun onPause() {
        // Persists the current inputs every time the fragment pauses, using the same event the
        // apply button sends with true.
        formViewModel.onEvent(FormAction.SaveData(false))
        super.onPause()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SelfRegScreenBinding.bind(view).apply {
            this.subtitleView.text = requireContext().getString(R.string.fragment_forms_third_step_subtitle)
            this.toolbar.setNavigationOnClickListener { requireActivity(); formViewModel.onEvent(FormAction.Cancel) }
            settingsButton.setOnClickListener(NextButtonListener(this@FormsFragment))
            buttonNextAction
                .apply {
                    setText(R.string.button_apply_title)
                }.createClickFlow {
                    requireActivity()
                    formViewModel.onEvent(FormAction.SaveData(true))
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
            notification.apply {
                root.visibility = View.VISIBLE
                val resources = requireContext()
                val title = resources.getString(R.string.fragment_forms_agreement_text)
                // The localized agreement text must contain this exact word, because only that
                // word becomes the clickable link.
                val start = title.indexOf("Согласие")
                val spannableTitle = SpannableString(title).apply {
                    setSpan(
                        TermsClickableSpan(this@FormsFragment),
                        start,
                        start + "Согласие".lastIndex + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                messageView.text = spannableTitle
                // A LinkMovementMethod is required for the ClickableSpan to receive taps at all.
                // The transparent highlight removes the pressed-state background.
                messageView.movementMethod = LinkMovementMethod.getInstance()
                messageView.highlightColor = Color.TRANSPARENT
            }
            // The outer assignment on bind only happens after this apply block returns, so the
            // property is set here for the decoration line and the flow collectors below, which
            // read it and would otherwise hit error().
            this@FormsFragment.binding = this
            fieldsList.adapter = adapter
            (binding ?: error(MESSAGE_ERROR_BINDING)).fieldsList.addItemDecoration(InputItemDecoration(requireContext()))
            // Hands the form the shared SavedStateHandle before state collection starts, so the
            // first emitted state can be built from it.
            formViewModel.onEvent(FormAction.InitInputs(inputViewModel.savedStateHandle))
            formViewModel.state
                .onEach {
                    val content: ViewState = it
                    val binding = binding ?: error(MESSAGE_ERROR_BINDING)
                    when (content) {
                        is ViewState.Content -> {
                            adapter.submitItems(content.uiModel.inputs)
                            // The payload decides how much of the list is rebound. The
                            // "payload_error" marker rebinds every row with that payload, a
                            // PayloadIndex rebinds only its row, and any other value refreshes the
                            // whole list.
                            when (val payload = content.uiModel.payloads) {
                                "payload_error" -> adapter.notifyItemRangeChanged(0, content.uiModel.inputs.size, "payload_error")
                                is PayloadIndex -> adapter.notifyItemChanged(payload.index)
                                else -> adapter.notifyDataSetChanged()
                            }
                            binding.content.visibility = View.VISIBLE
                            binding.notification.root.visibility = View.VISIBLE
                            binding.loadingState.visibility = View.GONE
                            binding.emptyStateView.visibility = View.GONE
                        }
                        is ViewState.ContentUpdate -> {
                            val allInputs = content.uiModel.inputs
                            // Walks InputId.entries in declaration order and keeps only the ids
                            // present in the current inputs, pairing each id's key with its
                            // trimmed value. For example, "  abc " is stored as "abc", and a
                            // missing id produces no pair.
                            val savedInputs = InputId.entries.mapNotNull { inputId ->
                                allInputs.firstOrNull { it.id == inputId }?.let { inputId.key to it.value.trim() }
                            }
                            // The values are saved before the submission below, so
                            // SendAllDataToBackend reads up-to-date data from the same
                            // savedStateHandle.
                            inputViewModel.saveState(savedInputs)
                            if (content.isSendDataToBackend) {
                                // The submission is given the activity's own fragment manager and
                                // the activity itself, not childFragmentManager.
                                requireActivity().let {
                                    formViewModel.onEvent(
                                        FormAction.SendAllDataToBackend(
                                            inputViewModel.savedStateHandle,
                                            it.supportFragmentManager,
                                            it
                                        )
                                    )
                                }
                            }
                        }
                        is ViewState.Error -> {
                            // The retry button sends Reset, which lets the view model emit a fresh
                            // state through the same collector.
                            binding.emptyStateView.apply {
                                this.setTitle(R.string.common_error_title)
                                this.setMessage(R.string.common_error_subtitle)
                                this.setImage(R.mipmap.ic_warning)
                                this.setButtonListener {
                                    formViewModel.onEvent(FormAction.Reset)
                                }
                                visibility = View.VISIBLE
                            }
                            binding.loadingState.visibility = View.GONE
                            binding.emptyStateView.visibility = View.VISIBLE
                            binding.loadingState.visibility = View.GONE
                            binding.content.visibility = View.GONE
                            binding.notification.root.visibility = View.GONE
                        }
                        // Only the spinner stays visible, and the form and agreement are hidden
                        // until Content arrives.
                        ViewState.Loading -> {
                            binding.loadingState.visibility = View.VISIBLE
                            binding.emptyStateView.visibility = View.GONE
                            binding.content.visibility = View.GONE
                            binding.notification.root.visibility = View.GONE
                        }
                    }
                }
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .launchIn(viewLifecycleOwner.lifecycleScope)
            // The first access to value creates the lazily built navigator.
            feature.value.commandFlow
                .onEach {
                    // Each command is executed with childFragmentManager, the same manager whose
                    // date result listener is registered in onCreate.
                    navigate(childFragmentManager, requireActivity(), it)
                }
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }





    /**
     * Only these four selector ids send an event. Every other id falls into else, which yields
     * Unit and does nothing.
     */
    private fun onSelectorInputClick(inputId: InputId) = when (inputId) {
        InputId.PASSPORT_TYPE -> {
            requireActivity()
            formViewModel.onEvent(FormAction.Back)
        }
        InputId.DATE_OF_ISSUE -> {
            requireActivity()
            formViewModel.onEvent(FormAction.Close)
        }
        InputId.COUNTRY_OF_ISSUE -> {
            requireActivity()
            formViewModel.onEvent(FormAction.Retry)
        }
        InputId.CITIZENSHIP -> {
            requireActivity()
            formViewModel.onEvent(FormAction.Refresh)
        }
        else -> {}
    }

    /**
     * Passes the adapter's current error flag along with the value, so the view model receives
     * validity together with each edit.
     */
    private fun onTextInputChange(inputId: InputId, newValue: String, isError: Boolean) = formViewModel.onEvent(
        FormAction.OnTextInputUpdate(inputId, newValue, isError)
    )

    private fun onCheckboxChange(inputId: InputId, newValue: Boolean, isError: Boolean) = formViewModel.onEvent(
        FormAction.OnCheckboxUpdate(inputId, newValue, isError)
    )

    private companion object{
        // Used as the error() message whenever binding is read while it is null.
        const val MESSAGE_ERROR_BINDING = "Использование binding вне методов ЖЦ onCreateView() и onDestroyView()"
    }


}
