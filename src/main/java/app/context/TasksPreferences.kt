/*
 * Keeps task and shift flags in one named shared-preferences store. Each flag is exposed as a
 * typed preference object built with a key and a default value. The two enums default to
 * UNDEFINED, the update state defaults to NO_UPDATE_STATE stored through Gson, the counter
 * defaults to 0, and all booleans but one default to false. clear removes each entry individually.
 */
package app.context

import android.content.Context
import app.settings.Preference
import ru.renlero.flex.base.data.sharedpreferences.base.BaseRxSharedPreferences
import ru.renlero.flex.base.data.sharedpreferences.base.GsonPreferenceAdapter
import ru.renlero.flex.common.data.model.FTasksUpdateState
import ru.renlero.flex.common.domain.model.flex.Shift

class TasksPreferences(appContext: Context) :
    BaseRxSharedPreferences(appContext, PREFERENCES_TASKS_FLEX) {

    /**
     * Defaults to Shift.State.UNDEFINED. Its type is inferred from getEnum, unlike courierType,
     * which states Preference explicitly.
     */
    val shiftState = preferences.getEnum(
        KEY_SHIFT_STATE,
        Shift.State.UNDEFINED,
        Shift.State::class.java
    )

    val courierType: Preference<Shift.CourierType> = preferences.getEnum(
        KEY_COURIER_TYPE,
        Shift.CourierType.UNDEFINED,
        Shift.CourierType::class.java
    )

    val isResolvedCourierType = preferences.getBoolean(KEY_IS_RESOLVED_COURIER_TYPE, false)

    val isRouteCalculating = preferences.getBoolean(KEY_ROUTE_CALCULATING, false)

    val hasPlannedShift = preferences.getBoolean(KEY_HAS_PLANNED_SHIFT, false)

    /**
     * This is the only entry stored as a serialized object rather than a primitive.
     * GsonPreferenceAdapter converts FTasksUpdateState to and from its stored form.
     */
    val tasksUpdateState = preferences.getObject(
        KEY_TASKS_TRIGGER_STATE,
        FTasksUpdateState.NO_UPDATE_STATE,
        GsonPreferenceAdapter(FTasksUpdateState::class)
    )

    val isTriggeredTasksLoading = preferences.getBoolean(KEY_IS_TRIGGERED_TASKS_LOADING, false)

    val hasOfferTasks = preferences.getBoolean(KEY_HAS_OFFER_TASKS, false)
    val hasCurrentTasks = preferences.getBoolean(KEY_HAS_CURRENT_TASKS, false)

    /**
     * This is the only boolean here that defaults to true, so pausing counts as available until
     * false is written.
     */
    val isPauseShiftAvailable = preferences.getBoolean(KEY_IS_PAUSE_SHIFT_AVAILABLE, true)

    /**
     * An integer counter starting at 0; the class has no increment helper, so callers write whole
     * values.
     */
    val rejectedOffersCount = preferences.getInteger(KEY_REJECTED_OFFERS_COUNT, 0)

    /** Set when a shift is opened: the delivery onboarding is due. */
    val onboardingDilevery = preferences.getBoolean(KEY_ONBOARDING_DELIVERY, false)

    /**
     * Deletes all twelve preferences declared above, one call each. A newly added preference must
     * also be deleted here, or it will survive clear.
     */
    override fun clear() {
        shiftState.delete()
        courierType.delete()
        isRouteCalculating.delete()
        tasksUpdateState.delete()
        isResolvedCourierType.delete()
        hasOfferTasks.delete()
        hasCurrentTasks.delete()
        isPauseShiftAvailable.delete()
        rejectedOffersCount.delete()
        hasPlannedShift.delete()
        isTriggeredTasksLoading.delete()
        onboardingDilevery.delete()
    }

    /**
     * Each key string equals its constant's name. Changing a string would leave values already
     * saved under the old key unread.
     */
    companion object {
        private const val PREFERENCES_TASKS_FLEX = "PREFERENCES_TASKS_FLEX"
        private const val KEY_SHIFT_STATE = "KEY_SHIFT_STATE"
        private const val KEY_COURIER_TYPE = "KEY_COURIER_TYPE"
        private const val KEY_IS_RESOLVED_COURIER_TYPE = "KEY_IS_RESOLVED_COURIER_TYPE"

        private const val KEY_ROUTE_CALCULATING = "KEY_ROUTE_CALCULATING"
        private const val KEY_ONBOARDING_DELIVERY = "KEY_ONBOARDING_DELIVERY"
        private const val KEY_HAS_PLANNED_SHIFT = "KEY_HAS_PLANNED_SHIFT"
        private const val KEY_TASKS_TRIGGER_STATE = "KEY_TASKS_TRIGGER_STATE"
        private const val KEY_IS_TRIGGERED_TASKS_LOADING = "KEY_IS_TRIGGERED_TASKS_LOADING"
        private const val KEY_HAS_OFFER_TASKS = "KEY_HAS_OFFER_TASKS"
        private const val KEY_HAS_CURRENT_TASKS = "KEY_HAS_CURRENT_TASKS"
        private const val KEY_IS_PAUSE_SHIFT_AVAILABLE = "KEY_IS_PAUSE_SHIFT_AVAILABLE"
        private const val KEY_REJECTED_OFFERS_COUNT = "KEY_REJECTED_OFFERS_COUNT"
    }
}
