package app.tracking.di

/** Maps a stored pickup-point tare box's state. */
class PvzTareBoxStateMapper
