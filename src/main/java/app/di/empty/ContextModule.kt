package app.di.empty

/**
 * The network module of the root component (the Application passes it as its AppModule): the context,
 * host-selection, interceptor and decoded-size factories take it.
 */
class EmptyModule

/**
 * The name the Kotlin factories of this package give to the module.
 */
typealias ContextModule = EmptyModule
