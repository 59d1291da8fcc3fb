package app.auth.di

/** The session component's name for what the sign-in module hands on. */
typealias AuthDependencies = ProvidesRxUtils
