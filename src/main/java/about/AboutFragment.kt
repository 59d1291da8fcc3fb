/*
 * Shows the about screen. On each resume it asks AboutViewModel for the about text, and its two
 * links open, through openCustomTab, the address each effect carries. The view model's state and
 * effects are merged into one collector tied to the view's lifetime, so states and links are
 * handled by the same when block. initNavigator must have set viewModelFactory before viewModel is
 * first read, because the factory lambda is evaluated on that first read.
 */
package about

import ru.renlero.flex.account.injection.AccountComponent
import account.factory.AppComponent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.injection.DependencyProvider
import app.rx2.throttledClicks
import app.rx2.viewBindingDelegate
import databinding.AboutBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.BaseMvvmFragment
import ru.renlero.flex.navigation.core.navigator.Navigator

class AboutFragment : BaseMvvmFragment<AboutViewModel>() {

    override val screenName = "about_screen"
    override val titleResId: Int
        get() = R.string.fragment_profile_tab_about
    override val layoutId: Int
        get() = R.layout.fragment_about

    /**
     * Lazy: created on first access through createViewModel, using whatever viewModelFactory holds
     * at that moment.
     */
    private val viewModel by viewModels<AboutViewModel> { viewModelFactory }

    private val binding by viewBindingDelegate(AboutBinding::bind)

    override fun initNavigator() {
        // The lookup is keyed by class; the cast throws if that entry is not
        // AccountComponent.Dependencies.
        val appComponent = DependencyProvider.getFragmentDependencies(this)[AccountComponent.Dependencies::class.java]
            as AccountComponent.Dependencies
        AccountComponent(appComponent)
            .apply {
                navigator = Navigator()
                viewModelFactory = appComponent.viewModelFactory()
            }
    }

    override fun onResume() {
        super.onResume()
        // Outcome.Failed makes the view model rebuild AboutText with the current year, so each
        // resume refreshes the text.
        createViewModel().onEvent(Outcome.Failed.INSTANCE)
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun createViewModel(): AboutViewModel {
        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleRes(R.string.fragment_profile_tab_about)
        // Runs until the view is destroyed. A new collector gets the current state at once, so a
        // recreated view reapplies it; the links come as effects, once.
        viewLifecycleOwner.lifecycleScope.launch {
            merge(createViewModel().uiState, createViewModel().uiEffect).collect { action ->
                when (action) {
                    is AboutEffect.Empty -> Unit
                    is AboutEffect.AboutText -> {
                        binding.textAboutAppInfo.text = action.text
                    }

                    is AboutEffect.LicenceAgreement -> {
                        openCustomTab(action.text)
                    }

                    is AboutEffect.PolicyCondition -> {
                        openCustomTab(action.text)
                    }
                }
            }
        }
    }

    override fun onScreenResumed() {
        val flows = arrayOf(
            binding.textOpenConditions.throttledClicks {
                // Loading yields a PolicyCondition effect, which the collector above handles by
                // opening its address.
                createViewModel().onEvent(Outcome.Loading.INSTANCE)
            },
            binding.textOpenLicenseAgreement.throttledClicks {
                // Idle yields a LicenceAgreement effect, opened the same way.
                createViewModel().onEvent(Outcome.Idle.INSTANCE)
            }
        )
        // Collect each click flow while the view is at least resumed
        for (flow in flows) {
            val owner = viewLifecycleOwner
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    // The throttled click flow does its work only while collected; leaving RESUMED
                    // cancels this collection, and returning starts it again.
                    flow.collect()
                }
            }
        }
    }


}
