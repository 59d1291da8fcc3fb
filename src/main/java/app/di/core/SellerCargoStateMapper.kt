package app.di.core

/** Maps a stored seller cargo's state. */
class SellerCargoStateMapper
