/*
 * Thrown when the push SDK is used before it is initialized.
 */
package ru.renlero.push.sdk.util

class NotInitializedException : IllegalStateException("The push SDK is not initialized: call OzonPush.init first.")
