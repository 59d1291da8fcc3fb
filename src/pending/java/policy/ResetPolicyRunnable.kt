package policy

import od.a_2

internal class ResetPolicyRunnable(
    private val outer: LocalPersonalDataPolicyRepository
) : a_2 {

        /**
         * Clears the new-policy flag, not the new-offer flag that DoorDoneRunnable resets.
         */
        override fun run() {
            outer.userPreferencesRepository.isNewPolicyAvailable().value = false
        }
    }
