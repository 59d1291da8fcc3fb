/*
 * Screen listing learning links, each of which opens an external URL. initNavigator builds
 * AccountComponent from the fragment's dependencies and installs its learningMaterialsPresenter
 * provider as both presenter providers. On resume the two list items are bound to the presenter's
 * click handlers. The presenter answers by calling openCourierDocs or openTelegramBot, and each
 * passes a constant URL to openUrl.
 */
package ru.renlero.flex.account.presentation.learningmaterials

import app.rx2.clicks
import app.rx2.viewBinding
import app.injection.DependencyProvider
import ru.renlero.flex.R
import ru.renlero.flex.account.databinding.FragmentLearningMaterialsBinding
import ru.renlero.flex.account.injection.AccountComponent
import ru.renlero.flex.base.presentation.base.MvpToolbarFragment
import ru.renlero.flex.navigation.core.navigator.Navigator

class LearningMaterialsFragment : MvpToolbarFragment<LearningMaterialsView, LearningMaterialsPresenter>(),
    LearningMaterialsView {

    override val layoutId: Int = R.layout.fragment_learning_materials
    override val screenName: String = "learning_materials_screen"
    override val titleResId: Int = R.string.fragment_learning_materials_title

    private val binding by viewBinding(FragmentLearningMaterialsBinding::bind)

    override fun onViewReady() {
        // The title is set here as well as through titleResId.
        setTitleRes(R.string.fragment_learning_materials_title)
    }

    override fun initNavigator() {
        val appComponent =
            (DependencyProvider.getFragmentDependencies(this)[AccountComponent.Dependencies::class.java] as AccountComponent.Dependencies)
        val component = AccountComponent(appComponent)
        navigator = Navigator()
        // The cast is unchecked, so if the component's provider yields another type, the failure
        // only appears when a presenter is obtained from it.
        @Suppress("UNCHECKED_CAST")
        basePresenterProvider = component.learningMaterialsPresenter as javax.inject.Provider<LearningMaterialsPresenter>
        presenterProvider = basePresenterProvider
    }

    override fun openCourierDocs() = openUrl(COURIER_DOCS_URL)

    override fun openTelegramBot() = openUrl(TELEGRAM_BOT_URL)

    override fun onScreenResumed() {
        with(binding) {
            viewItemInfoPortalLink.clicks(presenter::onInfoPortaLinkClick)
            viewItemOzonLearningLink.clicks(presenter::onOzonLearningLinkClick)
        }
    }

    private companion object {
        const val TELEGRAM_BOT_URL = "https://t.me/example_courier_bot"
        const val COURIER_DOCS_URL = "http://docs.courier.example/courier"
    }

}
