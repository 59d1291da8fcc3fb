/*
 * A form screen that forwards list input and button clicks to SignupViewModel as FormEvent values
 * and renders its state stream. The screen shows the content, the loading view or an error view.
 * Updated states copy the trimmed field values into an activity-scoped SavedStateViewModel, whose
 * handle seeds the form at startup. A separate navigator command flow drives navigation through
 * the child fragment manager. The binding exists only between onViewCreated and onDestroyView, and
 * getBinding throws outside that window.
 */
package app.form

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.binding2.SelfRegScreenBinding
import app.form.FormEvent.OnCancel
import app.form.FormEvent.OnCheckboxUpdate
import app.form.FormEvent.OnClear
import app.form.FormEvent.InitInputs as OnInitEvent
import app.form.FormEvent.OnLoad
import app.form.FormEvent.OnRadioButtonsUpdate
import app.form.FormEvent.OnRefresh
import app.form.FormEvent.OnTextInputUpdate
import app.form.UiState.Failed
import app.form.UiState.Loading
import app.form.UiState.Ready
import app.form.UiState.Updated
import app.forms.FormAdapter
import app.forms.PersonalDataField as InputId
import app.forms.InputItemDecoration
import app.forms.PayloadIndex
import app.navigation2.navigate
import app.navigation2.lazyNavigator as navigatorLazy
import app.view.createClickFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.renlero.flex.R
import app.di7.FragmentProvider
import app.di7.OwnerViewModelStore
import app.di7.RequireActivityViewModelStore
import ui.BaseBrowserFragment
import savedstate.SavedStateViewModel

internal class FormsFragment : BaseBrowserFragment(R.layout.fragment_forms) {

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Created through FragmentViewModelFactory, which reads dependenciesLazy, so the first access
     * to viewModel also initializes the navigator.
     */
    internal val viewModel by createViewModelLazy(
        SignupViewModel::class,
        storeProducer = OwnerViewModelStore(FragmentProvider(this)),
        factoryProducer = { FragmentViewModelFactory(this, this) },
    )
    /**
     * Its store comes from the activity, so every fragment of that activity with the same key
     * shares this instance and its saved form data.
     */
    private val sharedViewModel by createViewModelLazy(
        SavedStateViewModel::class,
        storeProducer = RequireActivityViewModelStore(this),
        factoryProducer = { ActivityViewModelFactory(this, requireActivity()) },
    )
    /**
     * Nullable so the view hierarchy is not held after onDestroyView; read through getBinding.
     */
    private var binding: SelfRegScreenBinding? = null

    /**
     * Each callback turns a list interaction into a FormEvent carrying the field id, the new value
     * and the isNew flag from the adapter.
     */
    private val itemAdapter = FormAdapter(
        onItemClick = {
            // Throws if the fragment is not attached to an activity
            requireActivity()
            viewModel.handleEvent(OnClear)
        },
        onCheckedChanged = { inputId, checked, isNew ->
            viewModel.handleEvent(OnTextInputUpdate(inputId, checked, isNew))
        },
        onCheckboxChanged = { inputId, checked, isNew ->
            viewModel.handleEvent(OnCheckboxUpdate(inputId, checked, isNew))
        },
        onRadioChanged = { inputId, newValue, isNew ->
            viewModel.handleEvent(OnRadioButtonsUpdate(inputId, newValue, isNew))
        },
    )
    /**
     * Created lazily because requireContext() is only valid once the fragment is attached.
     */
    private val itemsHolderLazy = lazy { PersonalDataForm(requireContext()) }

    /**
     * Not private because FragmentViewModelFactory passes its value to the flow component as
     * nestedNavigator.
     */
    val dependenciesLazy = navigatorLazy()

    override fun canGoBack() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Date results posted by child fragments under this key reach DateResultListener while
        // this fragment is at least STARTED.
        childFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_DATE",
            this,
            DateResultListener(this),
        )
    }

    override fun onPause() {
        // OnLoad is sent before the superclass pause, while the view model is still reachable.
        viewModel.handleEvent(OnLoad)
        super.onPause()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val binding = SelfRegScreenBinding.bind(view)

        binding.subtitleView.text = requireContext().getString(
            R.string.fragment_forms_second_step_subtitle,
        )
        binding.toolbar.setNavigationOnClickListener(ConfirmClickListener(this))
        binding.settingsButton.setOnClickListener(ResetClickListener(this))
        // The click flow is bound to the view lifecycle scope, so it is cancelled with the view.
        binding
            .buttonNextAction
            .createClickFlow {
                // Throws if the fragment is not attached to an activity
                requireActivity()
                viewModel.handleEvent(event = OnCancel)
            }
            .launchIn(scope = viewLifecycleOwner.lifecycleScope)

        // Must be assigned before configureFieldsList and the state collector, which both call
        // getBinding.
        this.binding = binding

        configureFieldsList()

        // Sends the initial inputs and the shared saved-state handle before the state flow is
        // collected, so the first emission can already reflect restored values.
        viewModel.handleEvent(OnInitEvent(inputs = itemsHolderLazy.value.fields, savedFormsData = sharedViewModel.savedStateHandle))
        // onEach sits upstream of flowWithLifecycle, so rendering runs only while the view is at
        // least STARTED, and collection restarts after it comes back.
        viewModel
            .state
            .onEach {
                val cons = getBinding()
                when (it) {
                    is Ready -> {
                        itemAdapter.submitItems(it.uiModel.inputs)
                        // A PayloadIndex refreshes one row. The string "payload_error" rebinds
                        // every row with that payload, for example rows 0 to 4 for five inputs.
                        // Anything else forces a full refresh.
                        when (val payload = it.uiModel.payloads){
                            is PayloadIndex -> itemAdapter.notifyItemChanged(payload.index)
                            "payload_error"  -> itemAdapter.notifyItemRangeChanged(INITIAL_INDEX, it.uiModel.inputs.size, "payload_error")
                            else -> itemAdapter.notifyDataSetChanged()
                        }
                        cons.content.isVisible = true
                        cons.loadingState.isVisible = false
                        cons.emptyStateView.isVisible = false
                    }
                    is Updated -> {
                        // Walks every PersonalDataField in enum order and keeps those with a
                        // matching input. A field value " Ann " is saved as key to "Ann". Fields
                        // absent from the inputs are dropped.
                        val fields = InputId.values()
                        val mapToSave = fields
                            .mapNotNull { field -> it.uiModel.inputs.find { it.id == field }?.let { field.key to it.value.trim() } }
                        sharedViewModel.saveState(mapToSave)
                    }

                    is Failed -> {
                        // Fills the empty view with the generic error texts; its button sends
                        // OnRefresh to retry.
                        cons.emptyStateView.apply {
                            setTitle(R.string.common_error_title)
                            setMessage(R.string.common_error_subtitle)
                            setImage(R.mipmap.ic_warning)
                            setButtonListener { viewModel.handleEvent(OnRefresh) }
                            isVisible = true
                        }
                        cons.content.isVisible = false
                        cons.loadingState.isVisible = false
                        cons.emptyStateView.isVisible = true
                    }

                    // Loading is compared as a singleton, unlike the other states, which are
                    // type-checked.
                    Loading -> {
                        cons.emptyStateView.isVisible = false
                        cons.content.isVisible = false
                        cons.loadingState.isVisible = true
                    }
                }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(scope = viewLifecycleOwner.lifecycleScope)
        // Navigation commands are applied only while STARTED, so a command is never applied to a
        // stopped fragment.
        dependenciesLazy.value.commandFlow
            .onEach {
                navigate(
                    childFragmentManager,
                    requireActivity(),
                    it,
                )
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(scope = viewLifecycleOwner.lifecycleScope)
    }

    override fun onDestroyView() {
        // Cleared before super so later getBinding calls fail fast instead of touching a dead
        // view.
        binding = null
        super.onDestroyView()
    }

    private fun configureFieldsList() {
        val binding1 = getBinding()
        with(binding1.fieldsList) {
            adapter = itemAdapter
            addItemDecoration(InputItemDecoration(requireContext()))
        }
    }

    /**
     * Throws IllegalStateException with the fixed message whenever binding is null.
     */
    private fun getBinding() = checkNotNull(binding) {
        "\u0418\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u043d\u0438\u0435 binding \u0432\u043d\u0435 \u043c\u0435\u0442\u043e\u0434\u043e\u0432 \u0416\u0426 onCreateView() \u0438 onDestroyView()"
    }
}
