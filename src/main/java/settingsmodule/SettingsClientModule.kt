package settingsmodule

/** Builds the settings client; its name tags the log lines of that choice. */
object SettingsClientModule
