/*
 * Shows the latest release notes inside WhatsNewBottomSheet and acts as the view for
 * WhatsNewPresenter. initNavigator builds the presenter's dependencies by hand, and onCreate
 * captures the hosting sheet. The presenter then sends the title to that sheet's header and the
 * notes text into the layout, and the OK button closes the screen.
 */
package ru.renlero.flex.releasenotes.presentation.whatsnew

import android.os.Bundle
import app.rx2.clicks2
import app.rx2.viewBindingDelegate
import app.injection.DependencyProvider
import app.factory.ModuleProviderFactory as ResourceStringsFactory
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.BaseMvpFragment
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.releasenotes.databinding.FragmentWhatsNewBinding
import app.releasenotes.di.AppContextProvider
import app.releasenotes.di.GsonProvider
import app.releasenotes.di.PreferencesProvider
import ru.renlero.flex.releasenotes.injection.ReleaseNotesComponent
import app.releasenotes.di.ReleaseNotesModule
import app.releasenotes.di.ReleaseNotesRepositoryProvider
import app.releasenotes.di.RouterProvider
import app.releasenotes.di.UnknownErrorSenderProvider
import app.releasenotes.di.UserConfigManagerProvider
import presentation.strings.StateHolderFactory as AppStateHolderFactory

/**
 * Фрагмент с информацией о недавно обновлениях
 */
internal class WhatsNewFragment : BaseMvpFragment<WhatsNewView, WhatsNewPresenter>(), WhatsNewView {

    private val binding by viewBindingDelegate(FragmentWhatsNewBinding::bind)

    /**
     * Set in onCreate and null before that, so showTitle does nothing if it is called earlier.
     */
    private var parentSheet: WhatsNewBottomSheet? = null

    override val layoutId = R.layout.fragment_whats_new

    override val titleResId = R.string.whats_new_dialog_title

    /**
     * Builds the chain from the bottom up. The context and Gson providers feed the module, and the
     * module feeds the repository provider. The repository, strings, error sender and router
     * providers then feed the presenter factory. The cast throws if the
     * ReleaseNotesComponent.Dependencies entry is missing or has another type.
     */
    override fun initNavigator() {
        val dependencies = DependencyProvider.getFragmentDependencies(this)[ReleaseNotesComponent.Dependencies::class.java]
            as ReleaseNotesComponent.Dependencies
        val appContextProvider = AppContextProvider(dependencies)
        val gsonProvider = GsonProvider(dependencies)
        // The same resource strings instance goes into the state holder factory and also straight
        // into the presenter factory.
        val resourceStringsFactory = ResourceStringsFactory.create(appContextProvider)
        val stateHolderFactory = AppStateHolderFactory(resourceStringsFactory)
        val preferencesProvider = PreferencesProvider(dependencies)
        val userConfigManagerProvider = UserConfigManagerProvider(dependencies)
        val module = ReleaseNotesModule(
            appContextProvider,
            gsonProvider,
            stateHolderFactory,
            preferencesProvider,
            userConfigManagerProvider,
        )
        val repoProvider = ReleaseNotesRepositoryProvider(module)
        val unknownErrorSenderProvider = UnknownErrorSenderProvider(dependencies)
        val routerProvider = RouterProvider(dependencies)
        val presenterFactory = WhatsNewPresenterFactory(
            repoProvider,
            resourceStringsFactory,
            unknownErrorSenderProvider,
            routerProvider
        )
        navigator = Navigator()
        // Only the factory is stored here; the presenter is not built in this method.
        presenterProvider = presenterFactory
    }

    /**
     * Функция инициализации ui элементов контента фрагмента.
     */
    override fun onScreenResumed() {
        // Subscribed on each resume and disposed on pause, so clicks reach the presenter only
        // while the screen is resumed.
        binding.buttonOk
            .clicks2 {
                presenter.closeScreen()
            }
            .disposeOnPause()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fails fast with ClassCastException when any host other than WhatsNewBottomSheet is used,
        // because the title is shown in that sheet's header.
        parentSheet = parentFragment as? WhatsNewBottomSheet
            ?: throw ClassCastException("Calling fragment must extend from BaseBottomSheet")
    }

    override fun showTitle(title: String) {
        parentSheet?.setHeaderText(title)
    }

    override fun showInfo(info: String) {
        binding.textLastReleaseInfo.text = info
    }
}
