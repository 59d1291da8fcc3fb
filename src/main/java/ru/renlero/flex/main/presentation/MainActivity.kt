/*
 * Hosts the main screen, picks the first screen from the launch intent, routes later deep links,
 * and closes on a double back press. initViews takes its dependencies from a MainComponent, and
 * the lazily created DeepLinkRouter view model depends on that factory. onBackPressed and onCreate
 * share the view model's handled flag and its exitDispatcher, which finishes the activity.
 */
package ru.renlero.flex.main.presentation

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.auth.AppModules
import app.deeplink.DeepLinkRouter
import app.viewmodel.ValueHolder as Event
import kotlinx.coroutines.flow.asStateFlow
import app.rx2.mainHandler
import app.flow.observeSingleEvent
import ru.renlero.flex.R
import app.injection.ServiceMap
import ru.renlero.flex.base.presentation.ActivityStateMachine
import ru.renlero.flex.base.presentation.base.BaseScreenActivity
import ru.renlero.flex.base.presentation.view.SnackbarState
import app.di.component.MainComponent
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.core.NavOptions
import ru.renlero.flex.navigation.core.extension.lifecycleOwner
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.navigation.global.AuthNavGraphApi
import ru.renlero.flex.navigation.global.BlockUserNavGraphApi

class MainActivity : BaseScreenActivity<DeepLinkRouter>() {

    /**
     * Created on first access with viewModelFactory, so initViews must assign the factory before
     * createViewModel is first called.
     */
    private val viewModel: DeepLinkRouter by viewModels { viewModelFactory }

    override val layoutResId = R.layout.base_toolbar_activity

    override fun createViewModel(): DeepLinkRouter = viewModel

    override val childFragmentContainerId: Int get() = R.id.main_content

    override fun initViews() {
        val host: Any = this
        // The activity itself is checked before the application, so an activity-level ServiceMap
        // takes priority.
        val componentDependencies: ServiceMap = when {
            host is ServiceMap -> host
            application is ServiceMap -> application as ServiceMap
            else -> throw IllegalStateException("Can not find suitable dagger provider for $this")
        }
        with(componentDependencies.services[MainComponent::class.java] as MainComponent) {
            appSystemSharedPreferences = sharedPreferences
            this@MainActivity.navigator = Navigator()
            stateMachine = ActivityStateMachine(activityStateMachineInteractor())
            runtimeNotificationPermissionsStateUpdater = runtimeNotificationPermissionsStateUpdater()
            this@MainActivity.viewModelFactory = viewModelFactory
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (isChildFragmentHandlingBack()) return
        val backStackEntryCount: Int = supportFragmentManager.backStackEntryCount
        // Only pops when more than one entry remains, so the last screen is never popped and the
        // exit logic below runs instead.
        if (backStackEntryCount > 1) {
            super.onBackPressed()
        }
        else {
            with(createViewModel()) {
                // A second press while handled is still true sends the exit event, which the
                // observer in onCreate turns into finish().
                if (handled) {
                    exitDispatcher.value = Event(Unit)
                }
                else {
                    // Clears handled after 500 * 4 = 2000 ms, so a second press must come within
                    // two seconds of the first.
                    mainHandler.postDelayed(
                        Runnable {
                            handled = false
                        },
                        500 * 4
                    )
                    handled = true
                    actionChannel.value = Event(SnackbarState(stringProvider.getString(R.string.toast_message_exit)))
                }
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Если данное приложение не является root task, т.е. не является основной активити в task,
        // то завершаем работу данного аутпута.
        if (!isTaskRoot) {
            finish()
            return
        }
        val vm = createViewModel()
        with(intent) {
            when {
                // The block-user extra is checked first, so it wins over deep links and also
                // applies when the activity is recreated.
                getBooleanExtra("ACTION_BLOCK_USER", false) -> {
                    val screen = if (vm.debugSharedPreferences.debugNewDesignNavigationFlag.value) {
                        NavAction.Global(BlockUserNavGraphApi.BlockUserScreen::class)
                    } else {
                        NavAction.Global(BlockUserNavGraphApi.BlockUserLegacyScreen::class)
                    }
                    vm.router.start(screen, NavHost.ACTIVITY)
                }

                // On recreation without the block extra, no screen is started here.
                savedInstanceState == null -> when {
                    (data != null) && AppModules.get().session.let { it.remainingTime(it.clock.now()) > 0L } -> {
                        vm.handleDeepLink(intent, true)
                    }
                    (data != null) && AppModules.get().session.let { it.remainingTime(it.clock.now()) <= 0L } -> {
                        vm.handleDeepLink(intent, false)
                    }
                    else -> {
                        vm.router.start(
                            action = NavAction.Global(
                                AuthNavGraphApi.StartupScreen::class
                            ),
                            host = NavHost.ACTIVITY,
                            navOptions = NavOptions(
                                false
                            )
                        )
                    }
                }
            }
        }
        // Слушаем события закрытия самой активити
        createViewModel().exitDispatcher.asStateFlow().observeSingleEvent(lifecycleOwner) { finish() }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that onResume and later intent reads see the new one.
        setIntent(intent)
        // Skipped only when the flags equal exactly NEW_TASK | CLEAR_TASK. Any other mix,
        // including those two plus more flags, is treated as a deep link.
        if (intent.flags != (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)) {
            createViewModel().handleDeepLink(intent, false)
        }
    }

    override fun onResume() {
        super.onResume()
        with(intent) {
            // After a deep link is handled, the intent is replaced by a copy without extras,
            // action, data or flags, so the same link is not read again from it.
            if (data?.scheme == getString(R.string.deep_link_scheme)) {
                setIntent(
                    Intent(this).apply {
                        replaceExtras(Bundle())
                        action = ""
                        data = null
                        flags = 0
                    }
                )
            }
        }
    }

}
