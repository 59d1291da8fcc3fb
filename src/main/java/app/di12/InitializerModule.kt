package app.di12

/**
 * The module of the app's initializers: the initializer factories of this package take it, and the root
 * component is built with it.
 */
class InitializerModule
