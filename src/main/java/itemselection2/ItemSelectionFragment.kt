/*
 * Shows a vertical list of passport type titles inside an ItemSelectionBottomSheet and writes the
 * user's pick back to a form view model. On view creation it sets the sheet title, wires the
 * adapter and starts collecting the view model's state, refilling the adapter on each Content
 * state. A click sends OnSelectPassportType to the view model, then dismisses the parent sheet.
 * The binding exists only between onViewCreated and onDestroyView.
 */
package itemselection2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.DualListBinding
import app.di7.ParentOfParentFragment
import app.di7.ParentViewModelStore
import app.navigation2.lazyNavigator
import app.selfreg.forms.FormAction
import app.selfreg.forms.ThirdStepViewModel
import app.selfreg.forms.ViewState
import itemselection.ItemSelectionAdapter
import itemselection.ItemSelectionBottomSheet
import itemselection.SeparatorItemDecoration
import kotlinx.coroutines.launch
import ru.renlero.flex.R

internal class ItemSelectionFragment : Fragment(R.layout.fragment_item_selection) {

    private var binding: DualListBinding? = null
    private val adapter: ItemSelectionAdapter = ItemSelectionAdapter(::onItemClick)
    /**
     * This is a getter, not a stored value, so each access builds a new manager; one manager can
     * serve only one RecyclerView, and the view gets recreated.
     */
    private val layoutManager: LinearLayoutManager get() = LinearLayoutManager(context).apply {
        orientation = LinearLayoutManager.VERTICAL
    }

    val itemsLazy = lazyNavigator()
    private val viewModel: ThirdStepViewModel by createViewModelLazy(
        ThirdStepViewModel::class,
        ParentViewModelStore(ParentOfParentFragment(this)),
        factoryProducer = { ItemSelectionViewModelFactory(this, this) }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DualListBinding.bind(view)

        (parentFragment as? ItemSelectionBottomSheet)?.setHeaderTitle(resources.getString(R.string.fragment_forms_passport_type))
            ?: throw ClassCastException("Calling fragment must extend from ItemSelectionBottomSheet")

        binding?.secondList?.run {
            layoutManager = this@ItemSelectionFragment.layoutManager
            adapter = this@ItemSelectionFragment.adapter
            addItemDecoration(SeparatorItemDecoration(context))
        } ?: error("Использование binding вне методов ЖЦ onCreateView() и onDestroyView()")

        // Collection stops with the view lifecycle; states other than Content leave the list
        // unchanged.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect {
                when (it) {
                    is ViewState.Content -> {
                        val list = it.uiModel.passportTypes.map { it.title }
                        adapter.setItems(list)
                    }
                    else -> Unit
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Order matters: the event reaches the view model before the sheet is dismissed, so a parent
     * that is not a sheet throws only after the event was already sent.
     */
    private fun onItemClick(passportType: String) {
        viewModel.onEvent(FormAction.OnSelectPassportType(passportType))
        (parentFragment as? ItemSelectionBottomSheet)?.dismiss()
            ?: throw ClassCastException("Calling fragment must extend from ItemSelectionBottomSheet")
    }
}
