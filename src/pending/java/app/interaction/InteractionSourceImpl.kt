/*
 * Hands interactions to every collector through one shared flow without replay, so a collector
 * sees only what is emitted after subscribing.
 */
package app.interaction

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Реализация общего интерфейса для взаимодействия
 */
class InteractionSourceImpl : MutableInteractionSource {

    /**
     * Past 16 buffered items the oldest is dropped, so emit never suspends.
     */
    private val flow = MutableSharedFlow<Interaction>(
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override suspend fun emit(interaction: Interaction) = flow.emit(interaction)

    override fun tryEmit(interaction: Interaction): Boolean = flow.tryEmit(interaction)

    override val interactions: Flow<Interaction> = flow
}
