package app.startup2

/**
 * Where the startup gate stands, in the order the startup screen handles it: not signed in, signed in but the
 * courier info still to load, or ready.
 */
enum class StartupState {
    NOT_AUTHORIZED,
    USER_INFO_REQUIRED,
    AUTHORIZED
}
