package app.notify

/** Holds the context the push client's notification parts work in. */
interface ContextProvider
