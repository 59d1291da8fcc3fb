/*
 * Hosts the blocked-user Compose screen inside a fragment layout and opens an external help-desk
 * link when the view model emits a Close effect. The viewModels delegate reads viewModelFactory
 * lazily, so initNavigator must set the factory before the view model is first accessed. The same
 * view model is also returned from createViewModel for the base class.
 */
package blockuser.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.blockuser.BlockUserViewModel
import app.blockuser.UiEffect
import app.injection.DependencyProvider
import app.rx2.viewBindingDelegate
import app.viewmodel.RouterViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.BaseComposeFragment
import ru.renlero.flex.blockuser.databinding.FragmentBlockUserBinding
import ru.renlero.flex.blockuser.injection.BlockUserComponent
import ru.renlero.flex.navigation.core.navigator.Navigator

class BlockUserFragment : BaseComposeFragment<RouterViewModel>() {
  private val binding by viewBindingDelegate(FragmentBlockUserBinding::bind)
  private val viewModel: BlockUserViewModel by viewModels { viewModelFactory }

  override fun initNavigator() {
    // The cast throws a ClassCastException if the provided dependencies are not a
    // BlockUserComponent.Dependencies.
    val deps = DependencyProvider.getFragmentDependencies(this)
      .get(BlockUserComponent.Dependencies::class.java) as BlockUserComponent.Dependencies
    navigator = Navigator()
    viewModelFactory = deps.provideViewModelFactory()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.blockUserComposeView.setComposeContent {
      BlockUserRoute(viewModel = viewModel)
    }

    // Events are collected in the view lifecycle scope, so collection is cancelled when the view
    // is destroyed and starts again with each new view.
    viewModel.events
      .onEach { event ->
        if (event is UiEffect.Close) {
          openCustomTab("https://t.me/example_helpdesk")
        }
      }
      .launchIn(viewLifecycleOwner.lifecycleScope)
  }

  override fun createViewModel(): RouterViewModel = viewModel

  override val layoutId: Int = R.layout.fragment_block_user

  override val titleResId: Int? = null
}
