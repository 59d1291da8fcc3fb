package ru.renlero.id.jalsano.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.auth.AppModules
import app.auth.ui.ContextProvider
import auth.di.AuthViewModelFactory
import auth.di.GalroNexModuleAdapter
import auth.otp.AuthOtpScreen
import auth.webview.AuthWebViewFragment
import authui.AuthScreenBinding
import authdomain.ItemModel
import auth.biometry.EnrolBiometryAction
import authflow.AuthFlowInteractor
import authflow.AuthFlowViewModel
import authflow.BackButtonVisibilityCollector
import authflow.BrowserIntentCollector
import authflow.LoadingStateCollector
import authflow.ScreenState
import authflow.ScreenStateCollector
import authflow.NavigationEventCollector
import authflow.ToolbarTitleCollector
import di2.DiModuleProvider
import elrerel.flow.ElreRelFragment
import di2.KeyboardAction
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import notification.NotificationPresenter
import androidx.core.view.isVisible
import ru.renlero.flex.R

/**
 * The sign-in flow's host: opens the flow's first page (the entry page, or the one [EXTRA_DEEPLINK] names) and then
 * each page the flow moves to; the flow's end delivers its result to [AppModules] and closes the host.
 */
class AuthFlowActivity : AppCompatActivity(), DiModuleProvider {

    private val flowViewModel: AuthFlowViewModel by lazy {
        val factory = AuthViewModelFactory(
            this,
            GalroNexModuleAdapter(AppModules.requireConfig()),
            intent.getStringExtra(EXTRA_DEEPLINK) ?: AuthFlowInteractor.ENTRY_PAGE,
            intent.getBooleanExtra(EXTRA_FAST_ENTRY, false),
        )
        ViewModelProvider(this, factory)[AuthFlowViewModel::class.java]
    }

    lateinit var binding: AuthScreenBinding
        private set

    /** What the host shows now: the page, the error screen, the loader ([ScreenStateRenderer], [LoadingStateEmitter]). */
    var isContentShown = false
    var isErrorShown = false
    var isLoading = false

    /** Shows the flow's one-off messages ([authflow.ErrorMessageEmitter]). */
    val messageHost: Lazy<Any> = lazy { NotificationPresenter() }

    fun viewModel(): AuthFlowViewModel = flowViewModel

    /** After a screen state: the toolbar's shadow shows over the page only. */
    fun updateViews(binding: AuthScreenBinding) {
        binding.shadowView.isVisible = isContentShown
    }

    /** After a loading change: the error screen's retry waits for the load. */
    fun applyBinding(binding: AuthScreenBinding) {
        binding.errorView.binding?.screenStateActionBtn?.isEnabled = !isLoading
    }

    fun authComponent(): AuthFlowViewModel = flowViewModel

    override fun diComponent(): KeyboardAction = flowViewModel.diContainer as KeyboardAction

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.galronex_activity_auth_flow)
        binding = AuthScreenBinding(
            findViewById(R.id.authFlowRoot), findViewById(R.id.authFlowBack), findViewById(R.id.authFlowClose),
            findViewById(R.id.authFlowScroll), findViewById(R.id.authFlowError), findViewById(R.id.authFlowLoader),
            findViewById(R.id.authFlowShadow), findViewById(R.id.authFlowTitle),
        )
        binding.iconView.setOnClickListener { flowViewModel.diContainer.interactor().back() }
        binding.closeView.setOnClickListener { flowViewModel.diContainer.authFlow().onUserCanceledAuth(null) }
        binding.errorView.retryAction = flowViewModel::requestRefresh
        // the biometry offer's answer (the code page's request key): the flow goes on once the key is enrolled or declined
        supportFragmentManager.setFragmentResultListener("OTP", this) { _, result ->
            val enrol = EnrolBiometryAction(AppModules.requireConfig().getSessionComponent().biometryRepository.value, flowViewModel.diContainer.interactor())
            lifecycleScope.launch { enrol(result) }
        }
        if (savedInstanceState == null) {
            showScreen(supportFragmentManager, flowViewModel.diContainer.interactor().currentItem(), false)
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { BackButtonVisibilityCollector(flowViewModel.itemCountFlow, this@AuthFlowActivity, binding)(this) }
                launch { ToolbarTitleCollector(diComponent().getUseCases().toolbarTitleState.title, this@AuthFlowActivity, binding).collect() }
                val screenState = diComponent().getUseCases().state
                launch { ScreenStateCollector(screenState, this@AuthFlowActivity, binding)(this) }
                launch { LoadingStateCollector(screenState.map { it is ScreenState.Loading }, this@AuthFlowActivity, binding).collect() }
                launch { BrowserIntentCollector(diComponent().getUseCases().adapter.intents, this@AuthFlowActivity).collect() }
                NavigationEventCollector(flowViewModel.eventFlow, this@AuthFlowActivity)(this)
            }
        }
    }

    companion object {
        const val EXTRA_DEEPLINK = "ru.renlero.id.extra.DEEPLINK"
        const val EXTRA_FAST_ENTRY = "ru.renlero.id.extra.FAST_ENTRY"

        fun createIntent(context: Context, deeplink: String?, fastEntry: Boolean): Intent =
            Intent(context, AuthFlowActivity::class.java)
                .putExtra(EXTRA_DEEPLINK, deeplink)
                .putExtra(EXTRA_FAST_ENTRY, fastEntry)

        /** Shows the flow's page: the service's web pages (and antibot pages) in the web view, the code page, else the entry page. */
        fun showScreen(fragmentManager: FragmentManager, screen: ItemModel, addToBackStack: Boolean) {
            val fragment = when {
                screen.type != ItemModel.Type.NATIVE -> AuthWebViewFragment()
                screen.id == OTP_PAGE -> AuthOtpScreen()
                screen.id == ELRE_REL_PAGE -> ElreRelFragment()
                else -> ContextProvider()
            }
            val transaction = fragmentManager.beginTransaction().replace(R.id.authFlowContainer, fragment, screen.id)
            if (addToBackStack) transaction.addToBackStack(screen.id)
            transaction.commit()
        }

        private const val OTP_PAGE = "/otp"
        private const val ELRE_REL_PAGE = "/elrerel"
    }
}
