package timer

/** Builds WidgetPreferences from the context provider. */
typealias WidgetPreferencesFactory = app.timer.overlay.ContextBoundProvider
