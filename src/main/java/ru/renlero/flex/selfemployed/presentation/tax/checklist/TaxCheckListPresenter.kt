/*
 * Drives a screen that shows a self-employed user's bind status with the tax service and a paged
 * list of their tax checks. On start it fetches the bind status, and processStatus maps each
 * BindStatus value to a TaxCheckListState. While a bind is pending, awaitAnswer waits five seconds
 * and queries again, so polling continues until a non-pending status or an error arrives. Bind and
 * unbind requests show a loading state when subscribed; on failure they store a retry lambda in
 * pendingAction, which onRetryClicked runs once. Snackbar flags in user settings are raised when a
 * request succeeds and cleared once their snackbar is shown.
 */
package ru.renlero.flex.selfemployed.presentation.tax.checklist

import androidx.lifecycle.LifecycleOwner
import bind.BindApi
import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import app.factory.ResourceStrings
import retrofit2.HttpException
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.PageResultTracker
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.base.presentation.view.SnackbarState
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.global.SelfEmployedNavGraphApi
import ru.renlero.flex.selfemployed.domain.model.BindStatus
import ru.renlero.flex.selfemployed.domain.model.BindStatusResponse
import ru.renlero.flex.selfemployed.domain.model.TaxCheck
import ru.renlero.flex.selfemployed.navigation.SelfEmployedNavGraph
import app.rx2.applyCompletableSchedulers
import app.rx2.applySingleSchedulers
import app.settings.UserSettingsProvider
import app.tax.TaxCheckHolder

/**
 * Acts as its own TaxCheckListView listener: view callbacks land here, and results go back through
 * view.showState and related calls.
 */
class TaxCheckListPresenter(
    private val taxCheckListInteractor: TaxCheckHolder,
    private val selfEmployedInteractor: BindApi,
    private val userPreferencesRepository: UserSettingsProvider,
    private val stringProvider: ResourceStrings
) : BasePresenter<TaxCheckListViewState>(),
    TaxCheckListView {

    companion object {
        /**
         * Milliseconds awaitAnswer waits before each status query, which sets the polling interval
         * for a pending bind.
         */
        private const val AWAIT_ANSWER_DELAY = 5000L
    }

    /**
     * Retry hook set by each failing request, and each new failure overwrites the previous one;
     * onRetryClicked runs it once and clears it, so a second tap with no new failure does nothing.
     */
    private var pendingAction: (() -> Unit)? = null
    /**
     * Last number from onPhoneChanged, and null until then; only the BIND_BY_PHONE_NEEDED branch
     * reads it.
     */
    private var phone: String? = null
    /**
     * Set only by openTaxCheckScreen from navigation arguments, and read by hasPhone.
     */
    private var isStartedFromProfile = false

    /**
     * Page size is 15; calculateOffset multiplies it by resultCount to get the next offset.
     */
    private val pagination = PageResultTracker(15)

    override fun onStart(owner: LifecycleOwner) {
        // Runs on every start, so the state is fetched from the server again after the user
        // returns from another screen.
        bindStatus()
    }

    override fun onUnbindClicked() {
        selfEmployedInteractor.unbind()
            .doOnSubscribe {
                // doOnSubscribe fires before the request runs, so the loading state is visible for
                // the whole call.
                view.showState(TaxCheckListState.BOUND_LOADING, null)
            }
            .applyCompletableSchedulers()
            .subscribeBy(
                {
                    // Retry repeats the whole unbind, and the view goes back to BOUND because
                    // nothing was unbound.
                    pendingAction = { onUnbindClicked() }
                    view.showState(TaxCheckListState.BOUND, null)
                    showError(it)
                },
                {
                    // subscribeBy takes onError first and onComplete second, so this block runs
                    // only when the unbind succeeds.
                    unbindByInnSucceeded()
                }
            )
            .disposeOnStop()
    }

    override fun onBindByPhoneClicked(phone: String) {
        selfEmployedInteractor.bindByPhone(phone)
            .doOnSubscribe {
                view.showState(TaxCheckListState.BY_PHONE_UNBOUND_LOADING, phone)
            }
            .applyCompletableSchedulers()
            .subscribeBy(
                {
                    // The lambda captures this call's phone, so a retry binds the same number even
                    // if the phone field has changed since.
                    pendingAction = { onBindByPhoneClicked(phone) }
                    view.showState(TaxCheckListState.BY_PHONE_UNBOUND, null)
                    showError(it)
                },
                { bindByPhoneSucceeded(phone) }
            )
            .disposeOnStop()
    }

    override fun onRetryClicked() {
        pendingAction?.invoke()
        pendingAction = null
    }

    override fun showSnackbar() {
        // Requests another page only when hasMore, loading and sizeChanged are all false.
        if (!pagination.hasMore && !pagination.loading && !pagination.sizeChanged) {
            requestNextPage(false)
        }
    }

    override fun showPhoneError(phone: String) {
        router.start(
            NavAction.Local(
                SelfEmployedNavGraph.TaxChangePhoneScreen,
                SelfEmployedNavGraph.TaxChangePhoneScreen.Args(phone)
            ),
            NavHost.ACTIVITY
        )
    }

    override fun onPhoneChanged(phone: String) {
        this.phone = phone
    }

    override fun showChecks() {
        router.start(NavAction.Local(SelfEmployedNavGraph.TermsOfConnectionScreen), NavHost.FRAGMENT)
    }

    override fun onQuestionClicked() {
        router.start(NavAction.Local(SelfEmployedNavGraph.SelfEmployedHelpScreen), NavHost.FRAGMENT)
    }

    override fun openNotifications() {
        router.start(NavAction.Local(SelfEmployedNavGraph.SydaTixScreen), NavHost.ACTIVITY)
    }

    override fun requestNextPage(initialLoading: Boolean) {
        val offset = calculateOffset(initialLoading)

        // Only the Single part of this cast is checked at run time; the list element type is not.
        @Suppress("UNCHECKED_CAST")
        (taxCheckListInteractor.taxCheckRepository.loadRange(offset, pagination.pageSize) as io.reactivex.Single<List<TaxCheck>>).doOnSubscribe {
            // Each subscribe resets the flags to loading false and hasMore true before the request
            // completes.
            view.showProgress()
            pagination.loading = false
            pagination.hasMore = true
        }
            .applySingleSchedulers()
            .subscribeBy(
                {
                    // If earlier results exist, a failure only sets the view's progress; with no
                    // results yet it goes to showError, where an HTTP 400 becomes NO_INN.
                    if (pagination.resultCount > 0) {
                        view.setProgress(true)
                    } else {
                        showError(it)
                    }
                    // These values stay until the next subscribe resets them, so showSnackbar's
                    // condition does not hold after a failed load.
                    pagination.hasMore = false
                    pagination.loading = true
                },
                {
                    view.setProgress(false)
                    view.showChecksList(it)
                    // The tracker records the result after the view gets it; the next
                    // calculateOffset reads resultCount from it.
                    pagination.onResultReceived(it)
                }
            )
            .disposeOnStop()
    }

    override fun loadNextPage() {
        requestNextPage(false)
    }

    override fun onBindByInnClicked() {
        selfEmployedInteractor.bindByInn()
            .doOnSubscribe {
                view.showState(TaxCheckListState.BY_INN_UNBOUND_LOADING, null)
            }
            .applyCompletableSchedulers()
            .subscribeBy(
                {
                    pendingAction = { onBindByInnClicked() }
                    view.showState(TaxCheckListState.BY_INN_UNBOUND, null)
                    showError(it)
                },
                { bindByInnSucceeded() }
            )
            .disposeOnStop()
    }

    override fun openTaxCheckScreen(arguments: SelfEmployedNavGraphApi.TaxCheckScreen.Args) {
        // Only records the flag; no navigation happens here.
        isStartedFromProfile = arguments.isStartedFromProfile
    }

    override fun showPhoneDialog() {
        router.start(NavAction.Local(SelfEmployedNavGraph.TaxCheckSettingsScreen), NavHost.ACTIVITY)
    }

    override fun showCheckDetails(taxCheck: TaxCheck) {
        router.start(
            NavAction.Local(
                SelfEmployedNavGraph.TaxCheckDetailsScreen,
                SelfEmployedNavGraph.TaxCheckDetailsScreen.Args(taxCheck)
            ),
            NavHost.ACTIVITY
        )
    }

    /**
     * Both snackbar flags are raised so that whichever final status polling reaches, BOUND or
     * BIND_DECLINED, can show its snackbar once.
     */
    private fun bindByInnSucceeded() {
        view.showState(TaxCheckListState.BY_INN_IN_PROGRESS, null)
        awaitAnswer()
        userPreferencesRepository.isShowSnackbarBindSuccess.value = true
        userPreferencesRepository.isShowSnackbarBindErrorDeclined.value = true
    }

    private fun bindByPhoneSucceeded(phone: String) {
        view.showState(TaxCheckListState.BY_PHONE_IN_PROGRESS, phone)
        awaitAnswer()
        userPreferencesRepository.isShowSnackbarBindSuccess.value = true
        userPreferencesRepository.isShowSnackbarBindErrorDeclined.value = true
    }

    override fun hasPhone(): Boolean {
        // Returns true and shows the progress dialog only when the screen was not opened from the
        // profile and the user is not bound.
        if (!isStartedFromProfile && !selfEmployedInteractor.isBound()) {
            view.showProgressDialog()
            return true
        }
        return false
    }

    private fun unbindByInnSucceeded() {
        // Shows the unbound state without querying again; the raised flag lets the next UNBOUND
        // status processed show the success snackbar.
        view.showState(TaxCheckListState.BY_INN_UNBOUND, null)
        userPreferencesRepository.isShowSnackbarUnbindSuccess.value = true
    }

    /**
     * For example, initialLoading true gives 0, and resultCount 2 with page size 15 gives 30.
     */
    private fun calculateOffset(initialLoading: Boolean): Int =
        if (initialLoading) 0 else pagination.resultCount * pagination.pageSize

    /**
     * HTTP errors get screen-specific handling in handleHttpError; any other throwable goes to the
     * base presenter.
     */
    fun showError(throwable: Throwable) {
        if (throwable is HttpException) {
            handleHttpError(throwable)
        } else {
            super.handleError(throwable)
        }
    }

    private fun awaitAnswer() {
        // bindStatus is subscribed only after the timer completes, so every poll waits the full
        // delay; a failure stores a retry that queries the status at once.
        Completable.timer(AWAIT_ANSWER_DELAY, TimeUnit.MILLISECONDS)
            .andThen(selfEmployedInteractor.bindStatus())
            .applySingleSchedulers()
            .subscribe(
                { processStatus(it) },
                {
                    pendingAction = { bindStatus() }
                    showError(it)
                }
            )
            .disposeOnStop()
    }

    private fun processStatus(response: BindStatusResponse) {
        // Every branch sets the main state first, and snackbar branches then show one more state
        // only when their settings flag is raised.
        when (response.bindStatus) {
            BindStatus.BOUND -> {
                view.showState(TaxCheckListState.BOUND, null)
                // Cleared so a later BIND_DECLINED status does not show its snackbar after the
                // user has been bound.
                userPreferencesRepository.isShowSnackbarBindErrorDeclined.value = false
                if (userPreferencesRepository.isShowSnackbarBindSuccess.value) {
                    view.showState(
                        SnackbarState(
                            stringProvider.getString(R.string.self_employed_bind_snackbar_bound_message),
                            colorScheme = SnackbarState.SnackbarStyle.SUCCESS,
                            actionTitle = R.string.self_employed_bind_snackbar_bound_action,
                            action = ::onQuestionClicked
                        )
                    )
                    userPreferencesRepository.isShowSnackbarBindSuccess.value = false
                }
                // Reloads the list from offset 0 and fetches the badge count only once binding is
                // confirmed.
                requestNextPage(true)
                requestNotificationsCount()
            }

            BindStatus.BIND_DECLINED -> {
                view.showState(TaxCheckListState.BY_INN_UNBOUND, null)
                // Retry after a decline binds by INN, whichever method the user chose before.
                pendingAction = { onBindByInnClicked() }
                if (userPreferencesRepository.isShowSnackbarBindErrorDeclined.value) {
                    view.showState(
                        SnackbarState(
                            stringProvider.getString(R.string.self_employed_bind_snackbar_error_declined_message),
                            colorScheme = SnackbarState.SnackbarStyle.FAILED,
                            actionTitle = R.string.snackbar_error_retry,
                            action = ::onRetryClicked
                        )
                    )
                    userPreferencesRepository.isShowSnackbarBindErrorDeclined.value = false
                }
            }

            BindStatus.BIND_BY_INN_IN_PROGRESS -> {
                view.showState(TaxCheckListState.BY_INN_IN_PROGRESS, null)
                // Each in-progress response schedules another delayed poll, which continues the
                // polling loop.
                awaitAnswer()
            }

            BindStatus.BIND_BY_PHONE_IN_PROGRESS -> {
                view.showState(TaxCheckListState.BY_PHONE_IN_PROGRESS, response.phone)
                awaitAnswer()
            }

            BindStatus.UNBOUND -> {
                view.showState(TaxCheckListState.BY_INN_UNBOUND, null)
                if (userPreferencesRepository.isShowSnackbarUnbindSuccess.value) {
                    view.showState(
                        SnackbarState(
                            stringProvider.getString(R.string.self_employed_bind_snackbar_unbound_message),
                            colorScheme = SnackbarState.SnackbarStyle.SUCCESS
                        )
                    )
                    userPreferencesRepository.isShowSnackbarUnbindSuccess.value = false
                }
            }

            BindStatus.BIND_BY_PHONE_NEEDED ->
                view.showState(TaxCheckListState.BY_PHONE_UNBOUND, phone)

            BindStatus.BIND_STATUS_REQUESTED -> {
                view.showState(TaxCheckListState.LOADING, null)
                awaitAnswer()
            }
        }
    }

    private fun handleHttpError(exception: HttpException) {
        // 400 maps to NO_INN; any other code shows a failure snackbar whose retry runs
        // pendingAction.
        if (exception.code() == 400) {
            view.showState(TaxCheckListState.NO_INN, null)
        } else {
            view.showState(
                SnackbarState(
                    stringProvider.getString(R.string.snackbar_error_unknown_message),
                    colorScheme = SnackbarState.SnackbarStyle.FAILED,
                    actionTitle = R.string.snackbar_error_retry,
                    action = ::onRetryClicked
                )
            )
        }
    }

    private fun bindStatus() {
        selfEmployedInteractor.bindStatus().doOnSubscribe { view.showState(TaxCheckListState.LOADING, null) }
            .applySingleSchedulers()
            .subscribe(
                { processStatus(it) },
                {
                    // On failure a delayed poll starts at once, and another poll is stored as the
                    // retry.
                    pendingAction = { awaitAnswer() }
                    awaitAnswer()
                }
            )
            .disposeOnStop()
    }

    private fun requestNotificationsCount() {
        selfEmployedInteractor.requestNotificationsCounter()
            .applySingleSchedulers()
            .subscribeBy(
                { showError(it) },
                { view.showCount(it.unread.formatBadgeCount()) }
            )
            .disposeOnStop()
    }

    /**
     * For example, 0 or a negative count gives an empty badge, 42 gives "42", and 150 gives "99+".
     */
    private fun Int.formatBadgeCount(): String {
        return when {
            this <= 0 -> ""
            this <= 99 -> this.toString()
            else -> "99+"
        }
    }
}
