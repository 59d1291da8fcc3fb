/*
 * Stores developer overrides in a dedicated file: backend branch choice, mocked courier, shift and
 * task data, and feature toggles. Each property is a Preference handle with an explicit default,
 * created by the base class's preferences factory. haveCustomDebugSettings reads the listed
 * handles and reports whether any has moved off its default. This lets other code detect a
 * customized debug setup. clear() has an empty body, so calling it leaves every override stored.
 */
package ru.renlero.flex.base.data.sharedpreferences

import android.content.Context
import prefs.hasNonDefaultValue
import ru.renlero.flex.base.data.sharedpreferences.base.BaseRxSharedPreferences

class DebugSharedPreferences(appContext: Context) : BaseRxSharedPreferences(
    appContext,
    PREFERENCES_DEBUG_FILE_NAME
) {

    companion object {
        private const val PREFERENCES_DEBUG_FILE_NAME = "PREFERENCES_DEBUG_FILE_NAME"

        private const val KEY_DEBUG_CUSTOM_BRANCH = "KEY_DEBUG_CUSTOM_BRANCH"
        private const val KEY_STAGE_FLAG = "KEY_STAGE_FLAG"
        private const val KEY_PROD_FLAG = "KEY_PROD_FLAG"
        private const val KEY_DEBUG_LEAK_CANARY_FLAG = "KEY_DEBUG_LEAK_CANARY_FLAG"
        private const val KEY_DEBUG_MOCK_FLAG = "KEY_DEBUG_MOCK_FLAG"
        private const val KEY_DEBUG_COURIER_TYPE_RESOLVED = "KEY_DEBUG_COURIER_TYPE_RESOLVED"
        private const val KEY_DEBUG_COURIER_TYPE = "KEY_DEBUG_COURIER_TYPE"
        private const val KEY_DEBUG_SHIFT_STATE = "KEY_DEBUG_SHIFT_STATE"
        private const val KEY_DEBUG_TASK_TYPE = "KEY_DEBUG_TASK_TYPE"
        private const val KEY_DEBUG_TASK_STATE = "KEY_DEBUG_TASK_STATE"
        private const val KEY_DEBUG_DISTANCE_FLAG = "KEY_DEBUG_DISTANCE_FLAG"
        private const val KEY_DEBUG_NEW_DESIGN_NAVIGATION = "KEY_DEBUG_NEW_DESIGN_NAVIGATION"
        private const val KEY_DEBUG_OFFER_FLAG = "KEY_DEBUG_OFFER_FLAG"
        private const val KEY_DEBUG_IS_NEED_SELFREG = "KEY_DEBUG_IS_NEED_SELFREG"
    }

    /**
     * An empty string is the default, so a custom branch counts as set only once a non-empty or
     * otherwise different value is written.
     */
    val debugCustomBranch = preferences.getString(KEY_DEBUG_CUSTOM_BRANCH, "")
    /**
     * By default stage is on and prod is off, so a fresh install reads stgBranchFlag true and
     * prodBranchFlag false.
     */
    val stgBranchFlag = preferences.getBoolean(KEY_STAGE_FLAG, true)
    val prodBranchFlag = preferences.getBoolean(KEY_PROD_FLAG, false)
    val leakCanaryFlag = preferences.getBoolean(KEY_DEBUG_LEAK_CANARY_FLAG, false)
    val debugMockFlag = preferences.getBoolean(KEY_DEBUG_MOCK_FLAG, false)
    val debugMockCourierTypeResolvedFlag = preferences.getBoolean(KEY_DEBUG_COURIER_TYPE_RESOLVED, false)
    /**
     * The mocked courier type, shift state, task type and task state are stored as raw strings
     * rather than enums. Their defaults apply until a write, and writing a different string flips
     * haveCustomDebugSettings to true.
     */
    val debugMockCourierType = preferences.getString(KEY_DEBUG_COURIER_TYPE, "COURIER_TYPE_UNUSED")
    val debugMockShiftState = preferences.getString(KEY_DEBUG_SHIFT_STATE, "OPENED")
    val debugMockTaskType = preferences.getString(KEY_DEBUG_TASK_TYPE, "DROP")
    val debugMockTaskState = preferences.getString(KEY_DEBUG_TASK_STATE, "NEW")
    val debugDistanceFlag = preferences.getBoolean(KEY_DEBUG_DISTANCE_FLAG, false)
    val debugNewDesignNavigationFlag = preferences.getBoolean(KEY_DEBUG_NEW_DESIGN_NAVIGATION, false)
    val debugOfferFlag = preferences.getBoolean(KEY_DEBUG_OFFER_FLAG, false)
    val debugIsNeedSelfreg = preferences.getBoolean(KEY_DEBUG_IS_NEED_SELFREG, false)

    /**
     * Uses the infix Boolean or, which does not short-circuit, so every listed check runs on each
     * read. Example: only debugOfferFlag set to true with everything else untouched gives false or
     * ... or true, which is true.
     */
    val haveCustomDebugSettings: Boolean
        get() = debugCustomBranch.hasNonDefaultValue() or
                stgBranchFlag.hasNonDefaultValue() or
                prodBranchFlag.hasNonDefaultValue() or
                leakCanaryFlag.hasNonDefaultValue() or
                debugMockFlag.hasNonDefaultValue() or
                debugMockCourierType.hasNonDefaultValue() or
                debugMockShiftState.hasNonDefaultValue() or
                debugMockTaskType.hasNonDefaultValue() or
                debugMockTaskState.hasNonDefaultValue() or
                debugDistanceFlag.hasNonDefaultValue() or
                debugNewDesignNavigationFlag.hasNonDefaultValue() or
                debugIsNeedSelfreg.hasNonDefaultValue() or
                debugOfferFlag.hasNonDefaultValue()

    override fun clear() {
    }
}
