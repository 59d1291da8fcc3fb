package tasks.factory

/** TasksModule's name for the pickup suggestion repository's factory (the seller pickup presenter's guard). */
typealias UserSettingsFactory = UserPreferencesUseCaseFactory
