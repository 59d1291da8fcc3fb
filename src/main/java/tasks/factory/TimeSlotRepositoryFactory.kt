package tasks.factory

/** TasksModule's name for the time range repository's factory (the remote source of the time slot repository). */
typealias TimeSlotRepositoryFactory = TimeSlotListFactory
