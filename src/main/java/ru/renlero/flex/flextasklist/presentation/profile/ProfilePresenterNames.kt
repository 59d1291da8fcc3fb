package ru.renlero.flex.flextasklist.presentation.profile

import app.calendar.CalendarInteractor
import app.settings.Preference
import app.settings.UserSettingsProvider
import io.reactivex.Completable
import io.reactivex.Observable
import ru.renlero.flex.base.domain.model.user.Partner
import ru.renlero.flex.base.domain.model.user.User
import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.navigation.core.router.Router

/*
 * The profile presenter reads its view, router, settings and calendar streams under other names
 * than their owners give them.
 */

internal fun <V : BaseContractView> BasePresenter<V>.getView(): V = view

internal fun BasePresenter<*>.getRouter(): Router = router

internal fun UserSettingsProvider.getUser(): Preference<User> = user

internal fun UserSettingsProvider.getPartner(): Preference<Partner> = partner

internal fun CalendarInteractor.updateCalendar(): Completable = currentShifts()

/** Whether the shift calendar has something new: the calendar item's indicator. */
internal fun CalendarInteractor.getIndicatorUpdates(): Observable<Boolean> = observeOpened()

/** The courier's full name as the profile shows it. */
internal val User.fullName: String get() = getFullName()

/** The calendar item's dot that tells of news in the shift calendar. */
internal fun ru.renlero.flex.account.presentation.view.ProfileItemView.setIndicatorBadge(isVisible: Boolean) =
    updateBadge(if (isVisible) 1 else 0, true)
