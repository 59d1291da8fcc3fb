package preferences

/** The user settings under the name the task map screen gives them. */
typealias UserPreferencesRepository = app.settings.UserSettingsProvider
