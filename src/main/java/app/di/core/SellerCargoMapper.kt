package app.di.core

/** Maps a stored seller cargo through its state and reject reason mappers. */
class SellerCargoMapper(
    val contentState: ContentState
)
