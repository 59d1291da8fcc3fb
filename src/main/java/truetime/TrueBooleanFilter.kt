/*
 * Passes only true, so observeTrue completes once the cache counts as initialized.
 */
package truetime

object TrueBooleanFilter : (Boolean) -> Boolean {
    override fun invoke(isNtpTime: Boolean) = isNtpTime
}
