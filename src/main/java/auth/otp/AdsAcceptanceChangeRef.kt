/*
 * Handles an ads-acceptance callback by launching, in the view model's scope and dispatcher, a
 * coroutine that saves the value.
 */
package auth.otp

import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

internal class AdsAcceptanceChangeRef(private val viewModel: AuthViewModel) : Function1<Boolean, Unit> {
    override fun invoke(accepted: Boolean) {
        (viewModel.scope + viewModel.dispatcher).launch { SaveAdsAcceptedCoroutine(viewModel, accepted).save() }
    }
}
