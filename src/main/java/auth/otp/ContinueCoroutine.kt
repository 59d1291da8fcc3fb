package auth.otp

import kotlinx.coroutines.CoroutineScope

/**
 * The new-code button's request ([OtpTimerSync] shows the button once the countdown ends): the page timer's button
 * action with its data and the phone the page was loaded for. The service sends a new code, and the page loads again
 * with its countdown started over ([LoadOtpCoroutine]); a refused request shows the service's message.
 */
class ContinueCoroutine(private val viewModel: AuthViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val button = viewModel.otp()?.timer?.button ?: return
        if (viewModel.isLoading) return
        viewModel.isLoading = true
        try {
            val values = LinkedHashMap<String, Any?>(button.data)
            values["phone"] = viewModel.router.currentItem().phone
            val answer = viewModel.authRepository.submitAction(button.action, values, false, false) ?: return
            answer.error?.let { viewModel.errorText.value = it.message; return }
        } finally {
            viewModel.isLoading = false
        }
        viewModel.load()
    }
}
