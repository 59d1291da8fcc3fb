/*
 * Turns an incoming Intent's URI into navigation: the scheme must equal a resource string, the
 * host is mapped to a DeepLinkHost, and each host builds its own action from query parameters.
 * When onlyCallback is set, the target action is wrapped in a navigator action and parked in
 * PendingCallbackHolder, and only the main screen is opened now. Otherwise the navigator opens the
 * target directly. Login and logout ignore onlyCallback: login starts a root chain, and logout
 * launches a coroutine.
 */
package app.deeplink

import android.content.Intent
import kotlinx.coroutines.launch
import app.auth.AppModules
import app.factory.ResourceStrings
import app.flow.StoreFactory
import app.viewmodel.RouterViewModel
import app.navigation.home.JalvaRexNavActionA
import app.navigation.home.JalvaRexNavActionB
import app.navigation.home.JalvaRexNavActionC
import app.navigation.home.JalvaRexNavigator
import app.navigation.home.AccountEventHandler
import app.support.PendingCallbackHolder
import forcelogout.ForceLogoutStarter
import app.viewmodel.ValueHolder
import kotlinx.coroutines.flow.MutableStateFlow
import ru.renlero.flex.R
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.core.NavOptions
import ru.renlero.flex.navigation.core.router.route.ChainStrategy
import ru.renlero.flex.navigation.global.AuthNavGraphApi
import ru.renlero.flex.navigation.global.FeedbackNavGraphApi
import ru.renlero.flex.navigation.global.SelreRaNavGraphApi
import ru.renlero.flex.navigation.global.JalvaRexNavGraphApi
import ru.renlero.flex.navigation.global.FlexTasksNavGraphApi

/**
 * Every navigator call below receives the router inherited from RouterViewModel, so all navigation
 * goes through that one router.
 */
class DeepLinkRouter(
    val stringProvider: ResourceStrings,
    val debugSharedPreferences: DebugSharedPreferences,
    val flexDeepLinkHandler: JalvaRexNavigator
) : RouterViewModel() {

    var handled = false

    val exitDispatcher: MutableStateFlow<ValueHolder<Unit>> = StoreFactory.createStore()

    /**
     * Does nothing when the URI is absent, its scheme differs from the configured one, or its host
     * is missing or unknown, because the outer when has no else branch.
     */
    fun handleDeepLink(intent: Intent, onlyCallback: Boolean) {
        when (intent.data?.scheme) {
            stringProvider.getString(R.string.deep_link_scheme) -> {
                val host = intent.data?.host ?: return
                when (DeepLinkHost.from(host, stringProvider)) {
                    DeepLinkHost.MAIN -> flexDeepLinkHandler.navigateToJalvaRex(router)
                    DeepLinkHost.SHIFTS -> {
                        // The to parameter may be missing, and null is then passed into the
                        // calendar arguments unchanged.
                        val mergedTo = intent.data?.getQueryParameter(KEY_MERGED_TO)
                        val launch = NavAction.Global(
                            screenClass = SelreRaNavGraphApi.CalendarScreen::class,
                            payload = SelreRaNavGraphApi.CalendarScreen.Args(mergedTo)
                        )
                        // The calendar action is stored in the holder instead of being started,
                        // and only the main screen is opened now.
                        if (onlyCallback) {
                            PendingCallbackHolder.callback = JalvaRexNavActionB(flexDeepLinkHandler, router, launch)
                            flexDeepLinkHandler.navigateToJalvaRex(router)
                        } else {
                            flexDeepLinkHandler.navigateDeepLink(router, launch)
                        }
                    }
                    DeepLinkHost.TASKS -> {
                        // An order_id that is not a number becomes null, which keeps the
                        // closed-order branch below from matching.
                        val orderId = intent.data?.getQueryParameter(KEY_ORDER_ID)?.toLongOrNull()
                        val taskState = intent.data?.getQueryParameter(KEY_TASK_STATE)
                        // Every repeated task_id is read, non-numeric values are dropped and
                        // duplicates collapse, so task_id=5&task_id=x&task_id=5 gives {5}.
                        val taskIds = intent.data?.getQueryParameters(KEY_TASK_ID)
                            ?.mapNotNull { it.toLongOrNull() }
                            ?.toSet()
                            ?: setOf()

                        // States are compared case-sensitively against lowercased constants. Offer
                        // or no state opens the main screen, and done or cancel with an order and
                        // task ids opens the closed order. Anything else, such as DONE in capitals
                        // or done without task ids, does nothing.
                        when {
                            taskState == STATE_OFFER.lowercase() || taskState == null ->
                                if (onlyCallback) flexDeepLinkHandler.navigateToJalvaRex(router)
                                else router.start(
                                    action = NavAction.Global(screenClass = JalvaRexNavGraphApi.JalvaRexScreen::class),
                                    host = NavHost.ACTIVITY,
                                    navOptions = NavOptions(clearTop = true)
                                )
                            taskState in setOf(STATE_DONE.lowercase(), STATE_CANCEL.lowercase())
                                && orderId != null && taskIds.isNotEmpty() -> {
                                // The lowercased state string from the URI is forwarded unchanged
                                // as orderState.
                                val launch = NavAction.Global(
                                    screenClass = FlexTasksNavGraphApi.OrderClosedScreen::class,
                                    payload = FlexTasksNavGraphApi.OrderClosedScreen.Args(
                                        orderId = orderId,
                                        taskIds = taskIds,
                                        orderState = taskState
                                    )
                                )
                                if (onlyCallback) {
                                    PendingCallbackHolder.callback = JalvaRexNavActionA(flexDeepLinkHandler, router, launch)
                                    flexDeepLinkHandler.navigateToJalvaRex(router)
                                } else {
                                    flexDeepLinkHandler.navigateDeepLink(router, launch)
                                }
                            }
                        }
                    }
                    DeepLinkHost.SURVEY -> {
                        val launch = NavAction.Global(FeedbackNavGraphApi.SurveyScreen::class)
                        if (onlyCallback) {
                            PendingCallbackHolder.callback = JalvaRexNavActionC(flexDeepLinkHandler, router, launch)
                            flexDeepLinkHandler.navigateToJalvaRex(router)
                        } else {
                            flexDeepLinkHandler.navigateDeepLink(router, launch)
                        }
                    }
                    DeepLinkHost.LOGIN -> {
                        // An absent phone or otp parameter is passed as an empty string rather
                        // than null.
                        val phone = intent.data?.getQueryParameter(KEY_PHONE).orEmpty()
                        val otp = intent.data?.getQueryParameter(KEY_OTP).orEmpty()

                        // A one-element chain started with ROOT_CHAIN on the activity host, and
                        // isForceSignIn is always true for this link.
                        router.startChain(
                            arrayOf<NavAction>(
                                NavAction.Global(
                                    screenClass = AuthNavGraphApi.StartupScreen::class,
                                    payload = AuthNavGraphApi.StartupScreen.Args(
                                        isForceSignIn = true,
                                        phone = phone,
                                        otp = otp
                                    )
                                )
                            ),
                            ChainStrategy.ROOT_CHAIN,
                            NavHost.ACTIVITY
                        )
                    }
                    DeepLinkHost.LOGOUT -> {
                        // The completion handler wraps the navigator's interactor, and the use
                        // case is read from the logout DI module's lazy delegate.
                        val interactor = flexDeepLinkHandler.interactor
                        val onFinish = AccountEventHandler(interactor)
                        val useCase = AppModules.requireConfig().logoutDiModule.value.lazyDelegate.value
                        // Starts the forced logout coroutine in the use case's scope.
                        useCase.scope.launch { ForceLogoutStarter(true, onFinish, useCase).start() }
                    }
                    // Hosts that match no resource string arrive here as null and are ignored.
                    null -> Unit
                }
            }
        }
    }

    private enum class DeepLinkHost {
        MAIN,
        SHIFTS,
        TASKS,
        SURVEY,
        LOGIN,
        LOGOUT;

        companion object {
            /**
             * Checks the host against each resource string in declaration order, so the first
             * equal one wins, and no match returns null.
             */
            fun from(host: String, stringProvider: ResourceStrings): DeepLinkHost? {
                return when (host) {
                    stringProvider.getString(R.string.host_main) -> MAIN
                    stringProvider.getString(R.string.host_shifts) -> SHIFTS
                    stringProvider.getString(R.string.host_tasks) -> TASKS
                    stringProvider.getString(R.string.host_survey) -> SURVEY
                    stringProvider.getString(R.string.host_login) -> LOGIN
                    stringProvider.getString(R.string.host_logout) -> LOGOUT
                    else -> null
                }
            }
        }
    }

    /**
     * Query parameter names and task state names, where the states are lowercased only at
     * comparison time.
     */
    private companion object {
        private const val KEY_MERGED_TO = "to"
        private const val KEY_ORDER_ID = "order_id"
        private const val KEY_TASK_STATE = "state"
        private const val KEY_TASK_ID = "task_id"
        private const val KEY_PHONE = "phone"
        private const val KEY_OTP = "otp"
        private const val STATE_CANCEL = "CANCEL"
        private const val STATE_DONE = "DONE"
        private const val STATE_OFFER = "OFFER"
    }
}
