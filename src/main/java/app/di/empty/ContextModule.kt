package app.di.empty

/**
 * The network module of the root component (the Application passes it as its AppModule): the context,
 * host-selection and interceptor factories take it.
 */
class ContextModule

/**
 * The module of EmptyFactory: the same network module.
 */
typealias EmptyModule = ContextModule
