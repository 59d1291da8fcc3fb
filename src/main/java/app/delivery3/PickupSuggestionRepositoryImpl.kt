/*
 * Allows a reassign only on the same epoch day as the timestamp that markReassigned last stored;
 * both calls share one user-settings preference.
 */
package app.delivery3

import app.settings.UserSettingsProvider
import java.util.concurrent.TimeUnit

class PickupSuggestionRepositoryImpl(
    private val userPreferencesRepository: UserSettingsProvider
) : ReassignmentGuard {

    override fun isReassignAllowed(currentMillis: Long): Boolean {
        val sellerPickupLastShowDate = userPreferencesRepository.sellerPickupSuggestionLastShowDateInMillis.value

        // This counts whole UTC days since the epoch, so 23:59 and 00:01 on the next day differ by
        // 1 and block the reassign.
        val sellerPickupDiffDays = TimeUnit.MILLISECONDS.toDays(currentMillis) -
                TimeUnit.MILLISECONDS.toDays(sellerPickupLastShowDate)

        return sellerPickupDiffDays == 0L
    }

    override fun markReassigned(currentMillis: Long) {
        userPreferencesRepository.sellerPickupSuggestionLastShowDateInMillis.value = currentMillis
    }
}
