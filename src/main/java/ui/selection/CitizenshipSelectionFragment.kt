/*
 * Shows the citizenship list inside an ItemSelectionBottomSheet and reads its rows from a shared
 * ThirdStepViewModel. While the view exists, it collects the model's state and fills the adapter
 * with citizenship titles. A tap sends the choice back to the model and then closes the parent
 * sheet.
 */
package ui.selection

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.DualListBinding
import app.navigation2.NavigatorFactory
import app.navigation2.NavigatorImpl
import app.selfreg.forms.FormAction
import app.selfreg.forms.ThirdStepViewModel
import app.selfreg.forms.ViewState
import itemselection.ItemSelectionAdapter
import itemselection.ItemSelectionBottomSheet
import itemselection.SeparatorItemDecoration
import kotlinx.coroutines.launch
import ru.renlero.flex.R
import app.di7.ParentOfParentFragment
import app.di7.ParentViewModelStore

class CitizenshipSelectionFragment : Fragment(R.layout.fragment_item_selection) {

    internal val navigator: NavigatorImpl by NavigatorFactory.create()

    /**
     * The factory gets this fragment both as the saved-state owner and as the source of the
     * navigator.
     */
    private val viewModel: ThirdStepViewModel by createViewModelLazy(
        ThirdStepViewModel::class,
        ParentViewModelStore(ParentOfParentFragment(this)),
        factoryProducer = { SelectionViewModelFactory(this, this) }
    )

    private var binding: DualListBinding? = null
    /**
     * The event is sent before dismissing. The parent must be an ItemSelectionBottomSheet,
     * otherwise the tap throws ClassCastException.
     */
    private val adapter = ItemSelectionAdapter { item ->
        viewModel.onEvent(FormAction.OnSelectCitizenship(item))
        (parentFragment as? ItemSelectionBottomSheet
                ?: throw ClassCastException("Calling fragment must extend from ItemSelectionBottomSheet")).dismiss()
    }
    /**
     * Each read builds a new LinearLayoutManager, so it is read only once, in onViewCreated.
     */
    private val layoutManager get() = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DualListBinding.bind(view)

        // текст для BottomSheet
        (parentFragment as? ItemSelectionBottomSheet
                ?: throw ClassCastException("Calling fragment must extend from ItemSelectionBottomSheet"))
                .setHeaderTitle(resources.getString(R.string.fragment_citizenship_selection_title))
        with(requireBinding().secondList) {
            layoutManager = this@CitizenshipSelectionFragment.layoutManager
            adapter = this@CitizenshipSelectionFragment.adapter
            addItemDecoration(SeparatorItemDecoration(context))
        }

        // Collection is tied to the view's lifecycle and stops when the view is destroyed. States
        // other than Content are ignored, so the list keeps its last items.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                if (state is ViewState.Content) {
                    // Only the titles reach the adapter.
                    val names = state.uiModel.citizenships.map { it.title }
                    adapter.setItems(names)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing this stops the destroyed view from being held, and after it requireBinding
        // throws.
        binding = null
    }

    private fun requireBinding() = binding ?: error(
            "Использование binding вне методов ЖЦ onCreateView() и onDestroyView()"
    )
}
