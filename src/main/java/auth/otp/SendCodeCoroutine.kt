package auth.otp

import kotlinx.coroutines.CoroutineScope

/**
 * Sends the typed code with the page's data to the page's action; the flow then ends signed in or opens the page
 * the answer names, and a refused code shows the service's message. The keyboard goes away as the code is sent.
 */
class SendCodeCoroutine(private val viewModel: AuthViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dto = viewModel.otp() ?: return
        if (viewModel.isLoading) return
        viewModel.isLoading = true
        viewModel.isKeyboardShown.value = false
        try {
            val values = LinkedHashMap<String, Any?>(dto.data.orEmpty())
            values[dto.input?.name ?: "otp"] = viewModel.inputText.value.toString()
            val answer = viewModel.authRepository.submitAction(dto.action, values, false, false) ?: return
            val message = answer.error?.message ?: answer.status?.message
            // a way in offered with the answer (biometry): its dialog comes first, and the flow goes on from its answer
            val offered = answer.data
            if (answer.error == null && offered?.biometry != null && viewModel.bravaViaHandlerState.value.tryAutoEntry(offered, answer, false)) return
            if (!viewModel.router.proceed(answer, viewModel.router.currentItem().phone) || answer.error != null) {
                viewModel.errorText.value = message
            }
        } finally {
            viewModel.isLoading = false
        }
    }
}
