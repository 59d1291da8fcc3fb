package app.selfreg.di

/**
 * What the self-registration component hands to the modules it builds (the API source takes it as
 * its app-version provider).
 */
interface SelfRegistrationDiModuleApi {
    val appVersion: String
}
