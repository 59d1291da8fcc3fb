/*
 * Shows the cancellation reasons for one task and turns user actions into intents for
 * CancellationReasonsViewModel. onCreate sends InitIntent with the navigation payload. The state
 * flow switches between loading, error and content views and fills the adapter. The save button
 * sends the reason at the adapter's selectedPosition.
 */
package cancelreasons

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.di4.CysaVexComponent
import app.flow.observeEach
import app.injection.DependencyProvider
import app.rx2.clicks2
import app.rx2.viewBindingDelegate as viewBinding
import cancelreasons.CancellationReasonsIntent.InitIntent
import cancelreasons.CancellationReasonsIntent.NextTaskIntent
import cancelreasons.CancellationReasonsIntent.ReasonSelectedIntent
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.BaseMvvmFragment
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.extension.setFragmentEventListener
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.cysavex.databinding.FragmentCancellationReasonsBinding
import ru.renlero.flex.cysavex.navigation.CysaVexNavGraph

class CancellationReasonsFragment : BaseMvvmFragment<CancellationReasonsViewModel>() {
    /**
     * The factory lambda reads viewModelFactory only on first access, so initNavigator must set it
     * before createViewModel is first called; later calls return the same instance.
     */
    private val viewModelLazy = viewModels<CancellationReasonsViewModel> { viewModelFactory }
    private val bindingDelegate = viewBinding(FragmentCancellationReasonsBinding::bind)
    private val binding by bindingDelegate
    /**
     * Kept for the fragment's whole life, so it outlives each view it is attached to.
     */
    private val adapterLazy = lazy(LazyThreadSafetyMode.NONE) { CancellationReasonsAdapter() }

    override val layoutId: Int get() {
        return R.layout.fragment_cancellation_reasons
    }

    override fun createViewModel(): CancellationReasonsViewModel {
        return viewModelLazy.value
    }

    override fun initNavigator() {
        // The cast throws if the lookup returns anything other than CysaVexComponent.Dependencies.
        val dependencies = DependencyProvider.getFragmentDependencies(this)[CysaVexComponent.Dependencies::class.java]
            as CysaVexComponent.Dependencies

        CysaVexComponent(dependencies).run {
            navigator = Navigator()
            viewModelFactory = this.dependencies.viewModelFactory
        }
    }

    override val titleResId: Int get() {
        return R.string.fragment_cancellation_analytics_screen_name_id
    }

    override fun initViews() {
        // Listens on the activity's fragment manager rather than this fragment's, so a result
        // posted there under this key asks the view model for the next task.
        setFragmentEventListener(requireActivity().supportFragmentManager, "KEY_NEXT_TASK_REQUEST") {
            createViewModel().onEvent(NextTaskIntent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before any view exists, so InitIntent goes out once per fragment instance.
        val cancellationArgs = requirePayload<CysaVexNavGraph.CancellationReasonsScreen.CancellationReasonsArgs>()

        createViewModel().onEvent(
            InitIntent(cancellationArgs)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recycler = binding.recyclerCancellationReasons
        recycler.adapter = adapterLazy.value
        // Detaching at view ON_DESTROY drops the RecyclerView's link to the longer-lived adapter,
        // so the adapter does not keep the destroyed view reachable.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) recycler.adapter = null
        })

        // BravaViaParams is matched by type and shows the list, BravaViaStateEvent shows the error
        // view, and Loading shows progress; any other value leaves the views as they are.
        createViewModel().readOnlyState.observeEach(viewLifecycleOwner) { model ->
            if (model.stateLCE is ExitAction.BravaViaParams) {
                adapterLazy.value.setItems(model.reasons)

                binding.content.isVisible = true
                binding.progressState.isGone = true
                binding.errorState.root.isGone = true
            } else if (model.stateLCE == ExitAction.BravaViaStateEvent) {
                binding.content.isGone = true
                binding.progressState.isGone = true
                binding.errorState.root.isVisible = true
            } else if (model.stateLCE == ExitAction.Loading) {
                binding.content.isGone = true
                binding.errorState.root.isGone = true
                binding.progressState.isVisible = true
            }
        }
    }

    override fun onScreenResumed() {
        binding.buttonSave.clicks2 {
            val selectedReason = adapterLazy.value.run {
                // An empty list sends null; otherwise selectedPosition, which starts at 0, picks
                // the reason, so the first item is sent if nothing was tapped.
                if (items.isEmpty()) null else getItem(selectedPosition)
            }

            createViewModel().onEvent(ReasonSelectedIntent(selectedReason))
        }
    }
}
