package app.tracking.di

import app.mapping2.DimensionsMapper

/** The stored pickup-point posting's mappers: its state and its dimensions. */
class PvzPostingMapper(
    val stateMapper: PvzPostingStateMapper,
    val dimensionsMapper: DimensionsMapper
)
