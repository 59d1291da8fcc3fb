package elrerel.flow

/**
 * Обрабатывает нажатие на вспомогательную кнопку.
 * 
 * Берёт действие вспомогательной кнопки из текущего DTO модели
 * и выполняет его.
 */
class HandleSecondaryButtonAction(
    private val viewModel: ElreRelViewModel,
) {
    suspend operator fun invoke() {
        val dto = viewModel.dtoState.value
        // Null when no DTO or secondary button; still passed to performAction.
        val rejectLink = dto?.secondaryButton?.action
        viewModel.performAction(rejectLink, null)
    }
}
