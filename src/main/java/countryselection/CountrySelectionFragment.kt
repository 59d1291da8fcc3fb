/*
 * Shows the countries of issue inside an ItemSelectionBottomSheet and reports the tapped one to
 * ThirdStepViewModel. The view model is kept by the store owner that ParentOfParentFragment
 * returns, not by this fragment. onViewCreated wires the list and collects the model's state,
 * filling the adapter with citizenship titles whenever the state is Content. A tap sends
 * FormAction.OnSelectCountryOfIssue with the title string, then dismisses the parent sheet.
 */
package countryselection

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.DualListBinding
import app.di7.ParentOfParentFragment
import app.di7.ParentViewModelStore
import app.navigation2.NavigatorFactory
import app.selfreg.forms.FormAction
import app.selfreg.forms.ThirdStepViewModel
import app.selfreg.forms.ViewState
import itemselection.ItemSelectionAdapter
import itemselection.ItemSelectionBottomSheet
import itemselection.SeparatorItemDecoration
import kotlinx.coroutines.launch
import ru.renlero.flex.R

internal class CountrySelectionFragment : Fragment(R.layout.fragment_item_selection) {

  private var binding: DualListBinding? = null

  /**
   * The event is sent before the sheet closes. If the parent is not an ItemSelectionBottomSheet,
   * the tap throws ClassCastException.
   */
  private val adapter = ItemSelectionAdapter {
    viewModel.onEvent(FormAction.OnSelectCountryOfIssue(it))
    (parentFragment as? ItemSelectionBottomSheet
      ?: throw ClassCastException("Calling fragment must extend from ItemSelectionBottomSheet")).dismiss()
  }

  /**
   * This is a getter, so each read builds a new LinearLayoutManager.
   */
  private val layoutManager get() = LinearLayoutManager(context).apply {
    orientation = LinearLayoutManager.VERTICAL
  }

  val navigatorLazy = NavigatorFactory.lazyNavigator()

  private val viewModel: ThirdStepViewModel by viewModels(
    ownerProducer = { ParentOfParentFragment(this)() },
    factoryProducer = {
      CountryViewModelFactory(
        fragment = this,
        countryFragment = this,
      )
    }
  )

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding = DualListBinding.bind(view)

    val sheet = parentFragment as? ItemSelectionBottomSheet
      ?: throw ClassCastException("Calling fragment must extend from ItemSelectionBottomSheet")

    sheet.setHeaderTitle(resources.getString(R.string.fragment_country_of_issue_selection_title))

    binding?.secondList?.run {
      layoutManager = this@CountrySelectionFragment.layoutManager
      adapter = this@CountrySelectionFragment.adapter
      addItemDecoration(SeparatorItemDecoration(context))
    } ?: error("Использование binding вне методов ЖЦ onCreateView() и onDestroyView()")

    // Collection runs in the view lifecycle scope, so it stops when the view is destroyed. States
    // other than Content leave the list unchanged.
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.state.collect { viewState ->
        when (viewState) {
          is ViewState.Content -> {
            adapter.setItems(viewState.uiModel.citizenships.map { it.title })
          }
          else -> {}
        }
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the binding so the fragment does not keep the destroyed view.
    binding = null
  }
}
