/*
 * Exception with a fixed message saying the SelfRegistration config was already initialized.
 */
package ru.renlero.flex.selfreg.exceptions

class AlreadyInitializedConfigException : RuntimeException(
    "SelfRegistration config was already initialized."
)
