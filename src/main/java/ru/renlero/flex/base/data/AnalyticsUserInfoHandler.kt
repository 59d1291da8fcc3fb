package ru.renlero.flex.base.data

import analytics.AnalyticsTracker
import app.settings.UserSettingsProvider
import io.reactivex.disposables.CompositeDisposable

/**
 * Keeps the analytics tracker's user id on the signed-in courier's id from the user settings.
 */
class AnalyticsUserInfoHandler(private val userPreferencesRepository: UserSettingsProvider) {

    private val disposables = CompositeDisposable()

    fun register() {
        disposables.add(
            userPreferencesRepository.user.asObservable()
                .filter { it.galroNex.isNotEmpty() }
                .subscribe { user -> AnalyticsTracker.ozonTracker?.customPropertyTracker?.setUserId(user.galroNex) }
        )
    }
}
