/*
 * Hosts the About screen as a fragment that renders AboutScreen inside the compose view of the
 * profile layout. initNavigator builds an AccountComponent from the dependency map found for this
 * fragment, then stores a Navigator and the component's view-model factory on the base class. The
 * lazily created AboutViewModel reads that factory on first access. onViewCreated sends one event
 * to the view model and then sets the compose content.
 */
package app.profile.about

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.injection.DependencyProvider
import app.rx2.viewBindingDelegate
import dagger.internal.Preconditions
import ru.renlero.flex.R
import ru.renlero.flex.account.databinding.FragmentProfileBinding
import ru.renlero.flex.account.injection.AccountComponent
import ru.renlero.flex.account.injection.AccountComponent as AccountComponentImpl
import about.AboutViewModel
import about.Outcome
import ru.renlero.flex.base.presentation.base.BaseComposeFragment
import ru.renlero.flex.navigation.core.navigator.Navigator

class AboutFragment : BaseComposeFragment<AboutViewModel>() {

    override val screenName = "about_screen"
    override val titleResId = R.string.fragment_profile_tab_about
    override val layoutId = R.layout.fragment_profile

    /**
     * The lambda runs on the first access to viewModel, so viewModelFactory must already be
     * assigned by initNavigator by then.
     */
    private val viewModel: AboutViewModel by viewModels { viewModelFactory }

    override fun createViewModel(): AboutViewModel = viewModel


    private val binding: FragmentProfileBinding by viewBindingDelegate(FragmentProfileBinding::bind)
    override fun initNavigator() {
        val component = DependencyProvider.findDependencyMap(this@AboutFragment)[AccountComponent.Dependencies::class.java] as AccountComponent.Dependencies
        val accountComponent = AccountComponentImpl(component)
        this@AboutFragment.navigator = Navigator()
        val factory = accountComponent.appComponent.viewModelFactory
        // Dagger's check throws a NullPointerException if the component returned no factory, so a
        // null is never stored.
        Preconditions.checkNotNullFromComponent(factory)
        this@AboutFragment.viewModelFactory = factory
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {

        super.onViewCreated(view, bundle)
        // Outcome.Failed is sent before the compose content is set, so the view model gets it
        // before AboutScreen first reads uiState.
        viewModel.onEvent(Outcome.Failed.INSTANCE)
        // The TextSubmitHandler built from this fragment becomes the callback that AboutScreen
        // invokes with a document address.
        binding.profileComposeView.setComposeContent {
            AboutScreen(
                viewModel,
                TextSubmitHandler(
                    context = this@AboutFragment,
                )
            )
        }
    }
}
