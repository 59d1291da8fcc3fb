/*
 * Shows a list of apps and launches the one the user taps; the presenter decides what to show, and
 * this fragment carries it out. initNavigator builds the presenter provider from the dependencies
 * looked up for this fragment. onViewCreated attaches the adapter, forwards each click to the
 * presenter along with the header checkbox state, then starts the presenter with the navigation
 * payload. The presenter calls showAppList to fill the adapter and showAppSelected to start the
 * chosen app's intent, with a not-found toast as the fallback block.
 */
package ru.renlero.flex.commonfeature.presentation.appchooser

import android.os.Bundle
import android.view.View
import android.widget.Toast

import app.injection.DependencyProvider
import app.rx2.startActivitySafely
import app.rx2.viewBindingDelegate

import ru.renlero.flex.R
import ru.renlero.flex.base.data.model.AppChooserModel
import ru.renlero.flex.base.presentation.base.BaseMvpFragment
import ru.renlero.flex.commonfeature.databinding.FragmentAppChooserBinding
import app.commonfeature.unreadcount.CommonFeatureDependencies
import app.commonfeature.unreadcount.CommonFeatureModule
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.navigator.Navigator

class AppChooserFragment :
    BaseMvpFragment<AppChooserViewContract, AppChooserPresenter>(),
    AppChooserViewContract {

    override val layoutId: Int get() = R.layout.fragment_app_chooser

    private val binding: FragmentAppChooserBinding by viewBindingDelegate(FragmentAppChooserBinding::bind)
    /**
     * The adapter is built on first access without synchronization, so it must only be touched
     * from the main thread.
     */
    private val adapter: AppChooserAdapter by lazy(LazyThreadSafetyMode.NONE) { AppChooserAdapter() }

    override fun showAppSelected(app: AppChooserModel) {
        startActivitySafely(app.intent, requireContext()) {
            Toast.makeText(requireContext(), R.string.error_app_not_found, Toast.LENGTH_LONG).show()
        }
    }

    override fun showAppList(appList: List<AppChooserModel>) {
        adapter.setItems(appList)
    }

    override val titleResId: Int? get() = null

    override fun initNavigator() {
        val commonFeatureDependencies = DependencyProvider
            .getFragmentDependencies(this)[CommonFeatureDependencies::class.java] as CommonFeatureDependencies
        val commonFeatureModule = CommonFeatureModule(commonFeatureDependencies)

        navigator = Navigator()
        // The module's provider is cast unchecked to the presenter type the base fragment expects.
        presenterProvider = commonFeatureModule.appChooserPresenter as javax.inject.Provider<AppChooserPresenter>
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.apply {
            setHasFixedSize(true)
            adapter = this@AppChooserFragment.adapter
        }

        // The checkbox is read when the click happens, not when the listener is set.
        adapter.onItemClickListener = {
            presenter.onAppChosen(
                it,
                binding.headerBinding.checkbox.isChecked
            )
        }
        // This runs after the adapter is attached, so any list the presenter sends already has
        // somewhere to go.
        presenter.initialize(requirePayload())
    }
}
