package ru.renlero.flex.flextasklist.presentation.map

import app.calendar.CalendarInteractor
import app.releasenotes.ReleaseNotesRepositoryImpl
import app.settings.Preference
import app.settings.UserSettingsProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences

/*
 * The task map presenter reads these settings and streams under other names than their owners
 * give them.
 */

internal fun DebugSharedPreferences.getDebugNewDesignNavigationFlag(): Preference<Boolean> = debugNewDesignNavigationFlag

internal fun UserSettingsProvider.isNewPolicyAvailable(): Preference<Boolean> = isNewPolicyAvailable

/** Whether the shift calendar has something new for the courier: the profile button's badge. */
internal fun CalendarInteractor.observeProfileNotification(): Observable<Boolean> = observeOpened()

internal fun CalendarInteractor.refreshCalendar(): Completable = currentShifts()

internal fun ReleaseNotesRepositoryImpl.shouldShowWhatsNew(): Single<Boolean> = observeEnabled()

/** Opens a link outside the app (the browser or the app that handles it); nothing happens when none can. */
internal fun androidx.fragment.app.Fragment.openExternalLink(url: String) =
    app.rx2.startActivitySafely(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)), context) {}
