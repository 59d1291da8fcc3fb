/*
 * Completion action that clears the new-policy flag in the local repository's user settings.
 */
package policy

import io.reactivex.functions.Action

internal class ResetPolicyRunnable(
    private val outer: LocalPersonalDataPolicyRepository
) : Action {

        override fun run() {
            outer.userPreferencesRepository.isNewPolicyAvailable.value = false
        }
    }
