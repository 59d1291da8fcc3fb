/*
 * Runs the profile screen: it fills in user info, keeps the calendar badge up to date, routes menu
 * clicks and handles logout. On first attach it reads the user and the partner from settings once.
 * On every start it subscribes to a calendar refresh and to the indicator stream, and both
 * subscriptions are disposed on stop. Logout goes from the button to the view's dialog to
 * onLogoutConfirmed, which clears local data in a coroutine under scope. That job is cancelled and
 * replaced when the view detaches.
 */
package ru.renlero.flex.flextasklist.presentation.profile

import app.courier2.CourierShiftRepository
import analytics.AnalyticsTracker
import androidx.lifecycle.LifecycleOwner
import app.calendar.CalendarInteractor
import analytics.event.AnalyticsEvent
import app.rx2.ioMain
import app.rx2.ioMain
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.settings.UserSettingsProvider
import ru.renlero.flex.account.navigation.AccountNavGraph
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.global.SelreRaNavGraphApi
import ru.renlero.flex.navigation.global.StatisticsNavGraphApi
import logoutresult.LogoutResult
import app.scheduling.SchedulersComponent
import kotlin.coroutines.CoroutineContext

internal class ProfilePresenter(
    private val accountRepository: CourierShiftRepository,
    private val userPreferencesRepository: UserSettingsProvider,
    private val calendarInteractor: CalendarInteractor,
    private val schedulersFactory: SchedulersComponent,
) : BasePresenter<ProfileView>(), ProfileActions {

    /**
     * This is a var because a cancelled Job cannot start new coroutines. onViewDetached swaps in a
     * new one after cancelling.
     */
    private var scope: Job = Job()

    /**
     * The getter runs on every access, so it always combines the current scope Job with the main
     * dispatcher.
     */
    private val presenterContext: CoroutineContext
        get() = scope + Dispatchers.Main.immediate

    /**
     * Local data is cleared only for a Done result; any other result does nothing. The launch runs
     * on IO but stays a child of scope, so detaching the view cancels it.
     */
    private fun onLogout(result: LogoutResult) {
        if (result != LogoutResult.Idle && result is LogoutResult.Done) {
            CoroutineScope(presenterContext).launch(Dispatchers.IO) {
                accountRepository.clearLocalData()
            }
        }
    }

    /**
     * The partner's name is passed as the login argument, which the view shows next to the user's
     * full name.
     */
    private fun initProfile() {
        val user = userPreferencesRepository.getUser()
        val userPartner = userPreferencesRepository.getPartner()
        getView().setUserInfo(user.value.fullName, userPartner.value.name)
    }

    private fun observeUserInfo() {
        // The subscription exists only to start the calendar update. It has no callbacks, so the
        // emitted values are ignored.
        calendarInteractor.updateCalendar().ioMain(schedulersFactory)
            .subscribeBy()
            .connect()
    }

    private fun observeCalendarIndicator() {
        // Each emitted Boolean shows or hides the calendar badge on the view.
        calendarInteractor.getIndicatorUpdates().ioMain(schedulersFactory)
            .subscribeBy(onNext = getView()::showCalendarIndicator)
            .connect()
    }

    override fun onFirstAttach(view: ProfileView) {
        initProfile()
    }

    /**
     * Both subscriptions are disposed on stop, so repeated start and stop cycles do not pile up
     * duplicates.
     */
    override fun onStart(owner: LifecycleOwner) {
        observeUserInfo()
        observeCalendarIndicator()
    }

    override fun onAboutItemClick() {
        getRouter().start(
            action = NavAction.Local(AccountNavGraph.AboutScreen),
            host = NavHost.ACTIVITY
        )
    }

    override fun onPersonalDataItemClick() {
        getRouter().start(
            action = NavAction.Local(AccountNavGraph.PersonalDataScreen),
            host = NavHost.ACTIVITY
        )
    }

    override fun onLearningMaterialsItemClick() {
        getRouter().start(
            action = NavAction.Local(AccountNavGraph.LearningMaterialsScreen),
            host = NavHost.ACTIVITY
        )
    }

    override fun onTaxItemClick() {
        getRouter().start(
            action = NavAction.Global(StatisticsNavGraphApi.StatisticsScreen::class),
            host = NavHost.ACTIVITY
        )
    }

    override fun onLogoutButtonClick() {
        getView().showLogoutDialog()
    }

    override fun onLogoutConfirmed(result: LogoutResult) {
        onLogout(result)
    }

    /**
     * Of the click handlers here, only the calendar click is sent to analytics.
     */
    override fun onCalendarClick() {
        trackButtonClick("myShifts")
        getRouter().start(
            action = NavAction.Global(SelreRaNavGraphApi.CalendarScreen::class),
            host = NavHost.ACTIVITY
        )
    }

    override fun onViewDetached() {
        presenterContext.cancel(null)
        scope = Job()
    }

    /** Each subscription lives until the screen stops. */
    private fun io.reactivex.disposables.Disposable.connect() = disposeOnStop()

    /**
     * The screen id and block name are fixed, and buttonName becomes the button text. For example,
     * "myShifts" gives a click event on profile_screen with block "button".
     */
    private fun trackButtonClick(buttonName: String) {
        AnalyticsTracker.track(
            AnalyticsEvent.ClickEvent(
                screenId = "profile_screen",
                blockName = "button",
                buttonText = buttonName
            )
        )
    }
}
