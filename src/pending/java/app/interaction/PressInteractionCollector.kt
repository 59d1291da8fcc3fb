package app.interaction

import androidx.compose.runtime.MutableState

/**
 * Функция поддержки сбора состояния [Request].
 *
 * Состояние [pressed] равно true, пока в списке активных вызовов есть [Request],
 * для которого ещё не пришёл соответствующий [RequestWrapper]
 *
 * @param interactionSource Интерфейс для взаимодействия
 * @param pressed Состояние [Request]
 * */
suspend fun PressInteractionCollector(
    interactionSource: InteractionSource,
    pressed: MutableState<Boolean>
) {
    // A list, not a set, so equal presses are counted separately. Removing an unknown request does
    // nothing.
    val currentPresses = mutableListOf<Request>()
    interactionSource.interactions.collect { interaction ->
        when (interaction) {
            is Request -> currentPresses.add(interaction)
            is RequestWrapper -> currentPresses.remove(interaction.request)
        }
        // Recomputed after every interaction, including unrelated types.
        pressed.value = currentPresses.isNotEmpty()
    }
}
