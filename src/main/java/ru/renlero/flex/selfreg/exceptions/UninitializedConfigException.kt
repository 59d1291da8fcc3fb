/*
 * Unchecked exception with a fixed message saying the SelfRegistration config must be initialized.
 */
package ru.renlero.flex.selfreg.exceptions

class UninitializedConfigException : RuntimeException(
    "SelfRegistration config must be initialized"
)
