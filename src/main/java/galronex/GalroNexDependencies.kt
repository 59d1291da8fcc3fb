package galronex

/** What the logout module takes from the sign-in module. */
typealias GalroNexDependencies = app.auth.di.ProvidesRxUtils

typealias GalroNexDiModule = app.auth.di.ProvidesRxUtils
