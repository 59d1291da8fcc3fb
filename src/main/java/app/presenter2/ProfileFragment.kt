/*
 * Hosts the profile screen as a fragment whose Compose view renders MenuRoute against
 * ProfileViewModel. initNavigator builds the account component from the fragment's dependencies,
 * creates the navigator and stores the view model factory. viewModel is created lazily through
 * that factory, so viewModelFactory must be set before createViewModel or onViewCreated first
 * reads viewModel.
 */
package app.presenter2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.injection.DependencyProvider
import app.menu.MenuRoute
import ru.renlero.flex.R
import ru.renlero.flex.account.databinding.FragmentProfileBinding
import ru.renlero.flex.account.injection.AccountComponent
import ru.renlero.flex.account.injection.AccountComponent as AccountComponentImpl
import ru.renlero.flex.base.presentation.base.BaseComposeFragment
import ru.renlero.flex.navigation.core.navigator.Navigator
import app.rx2.viewBindingDelegate
import app.viewmodel.RouterViewModel

class ProfileFragment : BaseComposeFragment<RouterViewModel>() {

    override val screenName: String = "personal_data_screen"
    override val titleResId: Int get() = R.string.fragment_profile

    override val layoutId: Int get() = R.layout.fragment_profile

    private val viewModel: ProfileViewModel by viewModels { viewModelFactory }

    /**
     * Binds lazily to the fragment's view, so it is only usable once the view exists.
     */
    private val binding: FragmentProfileBinding by viewBindingDelegate(FragmentProfileBinding::bind)

    override fun initNavigator() {
        val deps =
            DependencyProvider.getFragmentDependencies(this)[AccountComponent.Dependencies::class.java]
                as AccountComponent.Dependencies

        val component = AccountComponentImpl(deps)
        navigator = Navigator()
        val factory = component.viewModelFactoryProvider.provide()
        // Throws if the component provided a null factory, so the failure shows here rather than
        // at view model creation.
        dagger.internal.Preconditions.checkNotNullFromComponent(factory)
        viewModelFactory = factory
    }

    override fun createViewModel(): RouterViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.profileComposeView.setComposeContent {
            MenuRoute(
                viewModel = viewModel,
            )
        }
    }
}
