package app.biometry

/**
 * Set when the system refused to start a service in the foreground (a start from the background on
 * API 31+); the service then keeps running without foreground status.
 */
var foregroundRestricted: Boolean = false
