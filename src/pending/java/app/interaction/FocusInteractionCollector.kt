package app.interaction

import androidx.compose.runtime.MutableState

/**
 * Функция поддержки сбора состояния [Focus].
 *
 * Состояние [focus] равно true, пока в списке активных фокусов есть [Focus],
 * для которого ещё не пришёл соответствующий [Unfocus]
 *
 * @param interactionSource Интерфейс для взаимодействия
 * @param focus Состояние [Focus]
 *
 * */
suspend fun FocusInteractionCollector(
    interactionSource: InteractionSource,
    focus: MutableState<Boolean>
) {
    // Equal Focus events are counted separately. An Unfocus without a matching Focus does nothing.
    val currentFocus = mutableListOf<Focus>()
    interactionSource.interactions.collect { interaction ->
        when (interaction) {
            is Focus -> currentFocus.add(interaction)
            is Unfocus -> currentFocus.remove(interaction.focus)
        }
        // Recomputed after every interaction, unrelated ones too.
        focus.value = currentFocus.isNotEmpty()
    }
}
