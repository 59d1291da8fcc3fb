package policy

import od.a_2

internal class ResetNewOfferPolicyRunnable(
    private val outer: RemotePersonalDataPolicyRepository
) : a_2 {

        /**
         * Sets the repository's new-offer-available flag to false when run.
         */
        override fun run() {
            outer.userPreferencesRepository.isNewOfferPolicyAvailable().value = false
        }
    }
