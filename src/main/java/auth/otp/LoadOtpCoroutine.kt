/*
 * Resets all OTP screen state, loads a fresh OTP description for the router's current phone,
 * normalizes its texts, stores it in saved state and shows it.
 */
package auth.otp

import app.text.toFormattedText

internal class LoadOtpCoroutine(
    private val viewModel: AuthViewModel
) {
    suspend fun load() {
        viewModel.job.cancel()
        viewModel.errorText.value = null
        viewModel.inputText.value = ""
        viewModel.isLoading = false
        viewModel.isButtonEnabled.value = false
        viewModel.adsAccepted.value = false
        viewModel.newCodeState.value = OtpNewCodeState.HideButton
        viewModel.timerHandle?.cancel(null)
        viewModel.timerHandle = null
        viewModel.isRecoveryVisible.value = false
        // This drops at most one pending timer value, while the loop below drains every queued UI
        // state.
        viewModel.timerFlow.tryReceive()
        // Discard all pending values
        while (viewModel.uiState.tryReceive().isSuccess) {
        }
        val phone = viewModel.router.currentItem().phone
        val dto = viewModel.authRepository.getOtp(phone)
        val inputLength = dto.otpLength
        // Leading and trailing newlines are stripped, and the subtitle is also converted to
        // formatted text.
        val dtoToSave = dto.copy(
            title = dto.title.trim('\n'),
            subtitle = dto.subtitle?.trim('\n')?.let { toFormattedText(it) }
        )
        // Only a complete code is prefilled: with otpLength 6, an input value of 1234 gives null
        // and the field stays empty.
        val otpCode = dtoToSave.input?.value?.takeIf { it.length == inputLength }
        val shouldSavePersonalAgreement = dtoToSave.termsOfUse?.isChecked
        val shouldSaveAdsAgreement = dtoToSave.isAdsAllowed?.isChecked
        viewModel.savedStateHandle[DTO_SAVED_STATE_KEY] = dtoToSave
        // Clears any timer start saved for the previous OTP, alongside saving the new DTO.
        viewModel.savedStateHandle.remove<Any>(TIMER_SAVED_STATE_KEY)
        viewModel.showOtp(
            dto = dtoToSave,
            inputText = otpCode,
            isPersonalAgreementChecked = shouldSavePersonalAgreement,
            isAdsAgreementChecked = shouldSaveAdsAgreement
        )
    }

    private companion object {

        const val DTO_SAVED_STATE_KEY = "dto_saved_state_key"

        const val TIMER_SAVED_STATE_KEY = "timer_start_saved_state_key"
    }
}
