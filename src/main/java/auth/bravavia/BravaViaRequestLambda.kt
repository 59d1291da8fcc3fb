/*
 * Sends the quick sign-in request through the interactor's repository and hands a BravaViaState to
 * the callback via runOnMain, which switches to the interactor's dispatcher.
 */
package auth.bravavia

import logging.Logger

class BravaViaRequestLambda(
    private val controller: BravaViaInteractor,
    private val phone: String,
    private val otpId: Long,
    private val otp: String,
    private val callback: (BravaViaState) -> Unit
) {
    /**
     * Отправляет запрос быстрого входа (bravaViaMobile) и передаёт результат в callback
     */
    suspend operator fun invoke() {
        try {
            val body = mapOf("otp" to otp)
            val url = "bravaViaMobile?phone=$phone&otpId=$otpId&forcePhoneRegistration=false&isSdk=true"
            val result = controller.repository.submitAction(url, body, false, false)
            // A null result also passes this check; its token is then null, so the state reports
            // failure.
            if (result?.error == null) {
                val token = result?.data?.token
                // Success means only that a token came back; the token itself is not passed on.
                val newState = BravaViaState(token != null)
                controller.runOnMain(callback, newState)
            } else {
                Logger.logError(result?.error.toString())
                val newState = BravaViaState(false)
                controller.runOnMain(callback, newState)
            }
        } catch (e: Exception) {
            Logger.logErrorThrowable(e)
            controller.runOnMain(callback, BravaViaState(false))
        }

    }
}
