package app.tracking.di

/** The stored pickup-point tare box's state mapper. */
class PvzTareBoxMapper(
    val stateMapper: PvzTareBoxStateMapper
)
