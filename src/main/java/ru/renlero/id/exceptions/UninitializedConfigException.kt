package ru.renlero.id.exceptions

/** Thrown when the sign-in module is used before AppModules.config is set. */
class UninitializedConfigException : IllegalStateException("AppModules.config is not set")
