/*
 * Supplies the view model from the host activity's DI component, ignoring the key and
 * SavedStateHandle. It forces the fragment's lazy navigator, passes it as NavigatorImpl to
 * getStepComponent, and casts the result to T. The activity must be a DiModuleProvider, or the
 * cast throws.
 */
package countryselection

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.navigation2.NavigatorImpl
import app.di7.AppComponentProvider as DiModuleProvider

internal class CountryViewModelFactory(
  private val fragment: Fragment,
  private val countryFragment: CountrySelectionFragment,
) : AbstractSavedStateViewModelFactory(fragment, null) {

  override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
    fragment.requireActivity().let {
      (it as DiModuleProvider).getComponent()
    }.getStepComponent(countryFragment.navigatorLazy.value as NavigatorImpl) as T
}
