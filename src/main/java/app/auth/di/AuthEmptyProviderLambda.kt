package app.auth.di

import events.CookieEventListener

/** Gives the listener of session cookie changes, or null while nobody listens. */
typealias AuthEmptyProviderLambda = () -> CookieEventListener?
