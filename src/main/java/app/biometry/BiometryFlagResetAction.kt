/*
 * A no-argument callable that, when invoked, sets BiometryFlags.resetRequired to true.
 */
package app.biometry

import biometry.BiometryFlags

object BiometryFlagResetAction : () -> Unit {

    override fun invoke() {
        BiometryFlags.resetRequired = true
    }
}
