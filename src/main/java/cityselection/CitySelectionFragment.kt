/*
 * Shows a list of city names inside a bottom sheet and writes the chosen city into a form
 * ViewModel. When the view is created it binds the layout, sets the parent sheet's title, wires
 * the adapter into the second list, and collects uiState while the view lives, pushing city names
 * to the adapter on each Success. A tap sends FormState.SelectCity and then closes the parent
 * sheet. The parent fragment must be an ItemSelectionBottomSheet, or a ClassCastException is
 * thrown.
 */
package cityselection

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.DualListBinding
import app.di7.ParentOfParentFragment
import app.di7.ParentViewModelStore
import app.forms.firststep.FirstStepViewModel
import app.forms.firststep.FormState
import app.forms.firststep.UiState
import itemselection.ItemSelectionAdapter
import itemselection.ItemSelectionBottomSheet
import itemselection.SeparatorItemDecoration
import kotlinx.coroutines.launch
import app.navigation2.NavigatorFactory
import ru.renlero.flex.R

class CitySelectionFragment :
    Fragment(R.layout.fragment_item_selection) {

    /**
     * Valid only between onViewCreated and onDestroyView, which clears it.
     */
    private var binding: DualListBinding? = null

    /**
     * Created once per fragment instance, so it outlives view recreation; taps arrive as the city
     * name.
     */
    private val adapter = ItemSelectionAdapter(::onItemClick)
    /**
     * Each read builds a new manager, so it is read just once, when the list is set up.
     */
    private val layoutManager: LinearLayoutManager get() = LinearLayoutManager(context).apply {
        orientation = LinearLayoutManager.VERTICAL
    }

    /**
     * Internal so CitySelectionViewModelFactory can read it and cast its value to NavigatorImpl.
     */
    internal val lazyKey = NavigatorFactory.lazyNavigator()

    /**
     * Uses the store from ParentViewModelStore instead of this fragment's own; the factory runs
     * only when that store has no instance yet.
     */
    private val viewModel: FirstStepViewModel by createViewModelLazy(
        FirstStepViewModel::class,
        ParentViewModelStore(ParentOfParentFragment(this)),
        factoryProducer = { CitySelectionViewModelFactory(this, this) },
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = DualListBinding.bind(view)

        (parentFragment as? ItemSelectionBottomSheet
            ?: throw ClassCastException("Calling fragment must extend from ItemSelectionBottomSheet"))
            .setHeaderTitle(
                resources.getString(R.string.fragment_city_selection_title)
            )

        // The local copy gives a non-null binding for the setup below.
        val binding = binding ?: throw IllegalStateException(
            "Использование binding вне методов ЖЦ onCreateView() и onDestroyView()"
        )
        binding.secondList.run {
            layoutManager = this@CitySelectionFragment.layoutManager
            adapter = this@CitySelectionFragment.adapter
            addItemDecoration(SeparatorItemDecoration(this.context))
        }

        // Tied to the view lifecycle, so collection stops before the binding is cleared.
        viewLifecycleOwner.lifecycleScope.launch {
            // States other than Success leave the current list unchanged.
            viewModel.uiState.collect { collectedState ->
                if (collectedState is UiState.Success) {
                    adapter.setItems(collectedState.uiModel.cities.map {
                        it.name
                    })
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun onItemClick(cityName: String) {
        // The event is sent before the dismiss so the selection reaches the ViewModel first.
        viewModel.onEvent(FormState.SelectCity(cityName))
        (parentFragment as? ItemSelectionBottomSheet
            ?: throw ClassCastException("Calling fragment must extend from ItemSelectionBottomSheet"))
            .dismiss()
    }
}
