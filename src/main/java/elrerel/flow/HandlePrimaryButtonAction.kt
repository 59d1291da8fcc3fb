package elrerel.flow

import app.focus.ElreRelPolicy

/**
 * Обрабатывает нажатие на основную кнопку.
 * 
 * Если [ElreRelPolicy.isEnabled] разрешает, выполняет действие основной
 * кнопки из текущего DTO. Иначе отправляет событие завершения.
 */
class HandlePrimaryButtonAction(
    private val viewModel: ElreRelViewModel,
) {
    suspend operator fun invoke() {
        if (ElreRelPolicy.isAllowed(viewModel.context)) {
            val dto = viewModel.dtoState.value
            // Null when no DTO is loaded or it has no primary button action; it is passed on
            // unchanged.
            val canContinueLink = dto?.primaryButton?.action
            viewModel.performAction(canContinueLink, null)
        } else {
            viewModel.finishEvent.post(Unit)
        }
    }
}
