package settings

/** A client of the device's location settings; the platform's own one or the fallback. */
interface SettingsClient
