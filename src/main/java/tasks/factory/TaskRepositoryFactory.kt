package tasks.factory

/** TasksModule's name for the task repository's factory (its 29 providers, in TasksUseCaseFactory's order). */
typealias TaskRepositoryFactory = TasksUseCaseFactory
