package app.tracking.di

/** Maps a stored pickup-point posting's state. */
class PvzPostingStateMapper
