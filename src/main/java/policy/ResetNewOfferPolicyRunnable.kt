/*
 * Completion action that clears the new-offer flag in the remote repository's user settings.
 */
package policy

import io.reactivex.functions.Action

internal class ResetNewOfferPolicyRunnable(
    private val outer: RemotePersonalDataPolicyRepository
) : Action {

        override fun run() {
            outer.userPreferencesRepository.isNewOfferPolicyAvailable.value = false
        }
    }
