/*
 * Passes the new ads consent value, the adsAccepted state and its own saved-state key to the view
 * model's saveState.
 */
package auth.otp

internal class SaveAdsAcceptedCoroutine(
    private val viewModel: AuthViewModel,
    private val isAcceptedAdsNewValue: Boolean
)  {
    suspend fun save() {
        viewModel.saveState(
            viewModel.adsAccepted,
            isAcceptedAdsNewValue,
            IS_ADS_ACCEPTED_SAVED_STATE_KEY
        )
    }

    private companion object {
        const val IS_ADS_ACCEPTED_SAVED_STATE_KEY = "is_ads_accepted_saved_state_key"
    }
}
