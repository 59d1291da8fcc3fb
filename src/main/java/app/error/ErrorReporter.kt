package app.error

/**
 * Reports the errors of a screen's view model (RouterViewModel.viewState); UnknownErrorReporter is the app's one.
 */
interface ErrorReporter
