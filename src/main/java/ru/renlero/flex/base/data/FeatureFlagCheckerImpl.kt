package ru.renlero.flex.base.data

import app.settings.FeatureFlags
import app.settings.UserSettingsProvider

/**
 * A feature is on while the backend lists its key among the active features (saved from the
 * ping response).
 */
class FeatureFlagCheckerImpl(private val userPreferencesRepository: UserSettingsProvider) : FeatureFlags {

    private fun isActive(key: String): Boolean = key in userPreferencesRepository.activeFeaturesKeys.value.orEmpty()

    override fun isNewPvzFlowAvailable(): Boolean = isActive(NEW_PVZ_FLOW)

    override fun isRevertTaskStateOn(): Boolean = isActive(REVERT_TASK_STATE)

    override fun isValmeZoAvailable(): Boolean = isActive(VALMEZO)

    companion object {
        const val NEW_PVZ_FLOW = "NEW_PVZ_FLOW"
        const val REVERT_TASK_STATE = "REVERT_TASK_STATE"
        const val VALMEZO = "VALMEZO"
    }
}
