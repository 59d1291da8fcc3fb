package app.interaction

import androidx.compose.runtime.MutableState

/**
 * Функция поддержки сбора состояния [DragStart].
 *
 * Состояние [drag] равно true, пока в списке активных [DragStart] есть хотя бы один,
 * который ещё не закончился [DragStop] или [DragCancel]
 *
 * @param interactionSource Интерфейс для взаимодействия
 * @param drag Состояние [DragStart]
 *
 * */
suspend fun DragInteractionCollector(
    interactionSource: InteractionSource,
    drag: MutableState<Boolean>
) {
    // Both stop and cancel end a drag. Each removes only one matching start.
    val currentDrags = mutableListOf<DragStart>()
    interactionSource.interactions.collect { interaction ->
        when (interaction) {
            is DragStart -> currentDrags.add(interaction)
            is DragStop -> currentDrags.remove(interaction.start)
            is DragCancel -> currentDrags.remove(interaction.start)
        }
        // Stays true while any started drag has not ended.
        drag.value = currentDrags.isNotEmpty()
    }
}
