/*
 * Builds a shift repository on each get call, choosing the implementation from the debug mock
 * flag. When the flag's current value is true, it creates a CalendarShiftRepository, which takes
 * no ShiftApi. Otherwise it creates a ShiftsRepositoryImpl that also receives the API. All six
 * providers are resolved before the branch, so the ShiftApi is obtained even when only the debug
 * branch runs.
 */
package app.di3

import app.shifts.calendar.CalendarShiftRepository
import app.shifts.calendar.ShiftsRepositoryImpl
import app.context.TasksPreferences
import app.notify2.NotificationChannels
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences_Factory
import ru.renlero.flex.selrera.data.ShiftApi
import ru.renlero.flex.selrera.data.model.ShiftsResponseRaw
import time.ClockService

class ShiftRepositoryFactory(
    val shiftApiProvider: javax.inject.Provider<ShiftApi>,
    val shiftsMapperProvider: javax.inject.Provider<ShiftsResponseRaw.MapperToShifts>,
    val trueTimeProvider: javax.inject.Provider<*>,
    val tasksPreferencesProvider: javax.inject.Provider<TasksPreferences>,
    val pushNotificationProvider: javax.inject.Provider<NotificationChannels>,
    debugPreferencesFactory: DebugSharedPreferences_Factory
) : dagger.internal.Factory<app.calendar.ShiftRepository> {
    /**
     * This assignment compiles only because DebugSharedPreferences_Factory is a Provider of
     * DebugSharedPreferences, so the factory serves directly as the provider.
     */
    val debugPreferencesProvider: javax.inject.Provider<DebugSharedPreferences> = debugPreferencesFactory

    override fun get(): app.calendar.ShiftRepository = run {
        val api = shiftApiProvider.get()
        val shifts = shiftsMapperProvider.get()
        // The clock provider is untyped, so its value is cast here, and anything that is not a
        // ClockService throws ClassCastException.
        val trueTime = trueTimeProvider.get() as ClockService
        val tasksPreferences = tasksPreferencesProvider.get()
        val pushNotificationManager = pushNotificationProvider.get()
        val preferences = debugPreferencesProvider.get()
        // The flag is read once per get call, so changing it affects only repositories created
        // afterwards.
        val statisticsPreferences = preferences.debugMockFlag.value

        if (statisticsPreferences) {
            CalendarShiftRepository(
                shifts,
                trueTime,
                tasksPreferences,
                pushNotificationManager
            )
        } else {
            ShiftsRepositoryImpl(
                api,
                shifts,
                trueTime,
                tasksPreferences,
                pushNotificationManager
            )
        }
    }
}
