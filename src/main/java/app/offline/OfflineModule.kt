package app.offline

/**
 * The offline module of the root component (the Application passes it as its ModuleHolder): the giveout
 * repository factory of the application observer's delegates takes it.
 */
class OfflineModule
