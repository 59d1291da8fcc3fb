/*
 * Builds and returns a new CountryCodeHelper on every call.
 */
package app.auth.ui

import phonemask.CountryCodeHelper

internal object PhoneValidatorFactory : Function0<CountryCodeHelper> {
    override fun invoke(): CountryCodeHelper {
        return CountryCodeHelper()
    }
}
