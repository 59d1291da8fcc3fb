/*
 * Shows a block-user warning screen whose texts come from the view model and whose chat button
 * opens a support chat. initNavigator takes the view model factory from the component
 * dependencies, and it must run before viewModel is first read, because the viewModels lambda
 * reads viewModelFactory lazily. onViewCreated collects two flows on the view lifecycle: uiState
 * fills the texts, and events opens the chat. The chat button's click goes to the view model,
 * which replies with a Close effect.
 */
package app.blockuser2

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.blockuser.BlockUserState
import app.blockuser.BlockUserViewModel
import app.blockuser.UiEffect
import app.blockuser.UiState
import app.injection.DependencyProvider
import app.rx2.clicks
import app.rx2.viewBindingDelegate
import app.viewmodel.RouterViewModel
import views.ViewFinder
import dagger.internal.Preconditions
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.ToolbarViewModelFragment
import ru.renlero.flex.base.presentation.view.button.Button
import ru.renlero.flex.blockuser.databinding.FragmentBlockUserLegacyBinding
import ru.renlero.flex.blockuser.injection.BlockUserComponent
import ru.renlero.flex.navigation.core.navigator.Navigator

class BlockUserFragment : ToolbarViewModelFragment<BlockUserViewModel>() {

    private val binding by viewBindingDelegate(BlockUserBinder::bind)

    /**
     * Created on first access with whatever viewModelFactory holds at that moment, so it stays the
     * same instance for the fragment's life.
     */
    private val viewModel by viewModels<BlockUserViewModel> { viewModelFactory }

    override fun initNavigator() {
        (DependencyProvider.getFragmentDependencies(this).get(BlockUserComponent.Dependencies::class.java) as BlockUserComponent.Dependencies).apply {
            navigator = Navigator()
            // Фабрика из зависимостей компонента не должна быть null
            viewModelFactory = provideViewModelFactory().also { Preconditions.checkNotNullFromComponent(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleRes(R.string.block_user_toolbar_title)
        backEnabled = true
        homeButtonVisible = false
        setHomeButtonVisible(false)
        // Collection is bound to the view lifecycle scope, so it stops when the view is destroyed
        // and restarts with a new view; any state other than Loaded leaves the current texts as
        // they are.
        viewModel.uiState
            .onEach { state ->
                if (state is BlockUserState.Loaded) {
                    binding.warningTitle.text = getString(state.model.titleRes)
                    binding.warningSubtitle.text = getString(state.model.subtitleRes)
                    // This runs again on every Loaded emission, so a second Loaded state sets up
                    // the click handling again.
                    binding.chatButton.clicks {
                        viewModel.onCloseClick()
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Only Close is handled, and every other effect is dropped.
        viewModel.events
            .onEach { event ->
                if (event is UiEffect.Close) {
                    openCustomTab("https://support.example/chat")
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override val titleResId: Int = R.string.block_user_toolbar_title

    override val layoutId: Int = R.layout.fragment_block_user_legacy

    /**
     * Hands the base class the same lazily created instance the fragment collects from, so both
     * use one view model.
     */
    override fun createViewModel(): BlockUserViewModel = viewModel

    private object BlockUserBinder {
        /**
         * Each required view is looked up by ID, and a missing one throws a NullPointerException
         * naming its resource.
         */
        fun bind(view: View): FragmentBlockUserLegacyBinding {
            val chatButton = ViewFinder.findChildViewById(view, R.id.chatButton) as Button?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                    R.id.chatButton
                ))
            // Изображение обязательно в разметке, но в привязку не передаётся
            ViewFinder.findChildViewById(view, R.id.warningImage) as AppCompatImageView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                    R.id.warningImage
                ))
            val warningSubtitle = ViewFinder.findChildViewById(view, R.id.warningSubtitle) as AppCompatTextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                    R.id.warningSubtitle
                ))
            val warningTitle = ViewFinder.findChildViewById(view, R.id.warningTitle) as AppCompatTextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                    R.id.warningTitle
                ))
            // The root view must be a ConstraintLayout, or this cast throws a ClassCastException.
            return FragmentBlockUserLegacyBinding(
                view as ConstraintLayout,
                chatButton,
                warningSubtitle,
                warningTitle
            )
        }
    }
}
