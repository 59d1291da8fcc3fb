package tasks.factory

/** TasksModule's name for the factory of the task notification repository (the interactor's PostingApi). */
typealias TaskStateRepositoryFactory = PushTasksFactory
