/*
 * Shows a list of form inputs and passes the entered values on through a view model shared by the
 * activity. On view creation it builds the field definitions and sends them, with the shared
 * SavedStateHandle, to FirstStepViewModel as an InitInputs event. It then collects the view
 * model's UiState while the view is at least STARTED: Success fills the adapter, Failure and
 * Loading switch which views are visible, and Ready copies values into the shared state. Adapter
 * callbacks and button clicks go back to the view model as FormState events, and navigator
 * commands are executed on the same lifecycle.
 */
package app.forms.firststep

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.binding2.SelfRegScreenBinding
import app.forms.FormAdapter
import app.forms.PersonalDataField as InputId
import app.forms.InputItemDecoration
import app.navigation2.NavigatorImpl as NavigatorFactory
import app.navigation2.lazyNavigator
import app.navigation2.navigate
import app.permissions.NotificationPermissionHelper
import app.view.createClickFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import savedstate.SavedStateViewModel
import ui.BaseBrowserFragment
import ru.renlero.flex.R

internal class FormsFragment : BaseBrowserFragment(R.layout.fragment_forms) {
    /**
     * Created once with the fragment, so it survives view recreation. City clicks and radio
     * changes come back through these references and are forwarded as events.
     */
    private val adapter = FormAdapter(
        onItemClick = ::onCityInputClick,
        onRadioChanged = ::onRadioButtonsChange
    )

    /**
     * Set only between onViewCreated and onDestroyView. requireBinding throws outside that window.
     */
    private var binding: SelfRegScreenBinding? = null

    internal val appComponent: Lazy<NavigatorFactory> = lazyNavigator()

    /**
     * Scoped to the activity, so values saved here can be read by other fragments of the same
     * activity.
     */
    private val sharedViewModel: SavedStateViewModel by activityViewModels {
        ActivityDiViewModelFactory(this, requireActivity())
    }

    /**
     * Scoped to this fragment. Its factory reads appComponent.value, so the navigator is created
     * no later than the first access to this view model.
     */
    internal val formViewModel: FirstStepViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = { FragmentDiViewModelFactory(this, this) },
    )
    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val resourceProvider: Lazy<FirstStepFieldsFactory> =
        lazy { FirstStepFieldsFactory(requireContext()) }

    private val resumeHelper: NotificationPermissionHelper = NotificationPermissionHelper(this)

    /**
     * The Retry event is sent before super.onPause, while the fragment is still resumed.
     */
    override fun onPause() {
        formViewModel.onEvent(FormState.Retry)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first one.
        resumeHelper.requestNotificationPermission()
    }

    override fun onDestroyView() {
        // Drops the view references so the binding does not outlive the view, while the fragment
        // itself may stay alive on the back stack.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = SelfRegScreenBinding.bind(view)
        binding.subtitleView.text = requireContext().getString(R.string.fragment_forms_first_step_subtitle)
        binding.toolbar.setNavigationOnClickListener(null)
        binding.settingsButton.setOnClickListener(
            TermsDialogClickListener(this)
        )

        // The collection runs in the view lifecycle scope, so it is cancelled together with the
        // view.
        binding.buttonNextAction.createClickFlow {
            formViewModel.onEvent(FormState.Back)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Must be stored before requireBinding is called below and inside the state collector.
        this.binding = binding
        binding.fieldsList.adapter = adapter
        requireBinding().fieldsList.addItemDecoration(
            InputItemDecoration(requireContext())
        )

        val inputs = resourceProvider.value.fields
        val savedFormsData = sharedViewModel.savedStateHandle
        // Sent on every view creation, including after the view is recreated from the back stack.
        formViewModel.onEvent(FormState.InitInputs(inputs, savedFormsData))

        formViewModel.uiState
            .onEach { uiState ->
                val binding = requireBinding()
                if (uiState is UiState.Ready) {
                    // Hand the filled-in values over to the shared state for the next steps
                    val inputs = uiState.uiModel
                    // Only non-null values are written, so an earlier saved value under the same
                    // key is kept when the new one is null.
                    inputs.cityUuid?.let { sharedViewModel.savedStateHandle["key_city_uuid"] = it }
                    inputs.hireObjectUuid?.let { sharedViewModel.savedStateHandle["key_hire_object_uuid"] = it }
                    // One pair is built for each PersonalDataField entry that has a matching
                    // input. With three entries and inputs for only two of them, two key-to-value
                    // pairs are saved and the third entry is skipped.
                    val personalDataValues =
                        InputId.values()
                            .mapNotNull { key ->
                                val input = inputs.inputs.find { it.id == key }
                                input?.let { key.key to it.value }
                            }
                    sharedViewModel.saveState(personalDataValues)
                } else {
                    val contentGroup = binding.content
                    val emptyStateView = binding.emptyStateView
                    val loadingView = binding.loadingState
                    if (uiState is UiState.Success) {
                        val inputs = uiState.uiModel.inputs
                        adapter.submitItems(inputs)
                        // Redraws the whole list after the new items are submitted.
                        adapter.notifyDataSetChanged()
                        contentGroup.isVisible = true
                        loadingView.isVisible = false
                        emptyStateView.isVisible = false
                    } else if (uiState is UiState.Failure) {
                        emptyStateView.setTitle(R.string.common_error_title)
                        emptyStateView.setMessage(R.string.common_error_subtitle)
                        emptyStateView.setImage(R.mipmap.ic_warning)
                        emptyStateView.setButtonListener {
                            // Retrying sends Initial to the view model rather than InitInputs.
                            formViewModel.onEvent(FormState.Initial)
                        }
                        emptyStateView.isVisible = true
                        loadingView.isVisible = false
                        emptyStateView.isVisible = true
                        loadingView.isVisible = false
                        contentGroup.isVisible = false
                    } else if (uiState == UiState.Loading) {
                        loadingView.isVisible = true
                        emptyStateView.isVisible = false
                        contentGroup.isVisible = false
                    }
                }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        appComponent.value.commandFlow
            .onEach {
                // Each command is executed with this fragment's child fragment manager and the
                // host activity.
                navigate(
                    childFragmentManager,
                    requireActivity(),
                    it,
                )
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Always reports false.
     */
    override fun canGoBack(): Boolean = false

    /**
     * The clicked input id is not used; the event carries only the context.
     */
    private fun onCityInputClick(inputId: InputId) {
        formViewModel.onEvent(FormState.OnSelectCityClick(context = requireContext()))
    }

    private fun onRadioButtonsChange(inputId: InputId, radioButtonValue: String, isChecked: Boolean) {
        formViewModel.onEvent(FormState.SelectCourierType(inputId, radioButtonValue, isChecked))
    }

    private fun requireBinding(): SelfRegScreenBinding {
        // Guards against UI access outside the view lifecycle.
        return binding ?: throw IllegalStateException(
            "Использование binding вне методов ЖЦ onCreateView() и onDestroyView()"
        )
    }
}
