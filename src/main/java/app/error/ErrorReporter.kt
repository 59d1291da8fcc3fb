package app.error

/**
 * What a view model reports unknown errors through; its implementations keep the default members.
 */
interface ErrorReporter
