package authflow

/**
 * Ссылка на onErrorViewButtonClicked модели экрана
 */
class ErrorButtonReference(
    val viewModel: AuthFlowViewModel,
) : () -> Unit {
    /**
     * Used as a plain callback; invoking it hands the retry to the error handler.
     */
    override fun invoke() {
        viewModel.diContainer.errorHandler().onRetry()
    }
}
