package app.garage

/** The debug in-memory garage under the name its list functions take it by. */
typealias InMemoryGarageRepository = GarageRepository
