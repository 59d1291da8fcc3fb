package ru.rustore.sdk.core.exception

/**
 * Stand-in for the RuStore SDK's error type (not served here).
 */
open class RuStoreException(message: String) : RuntimeException(message)
