/*
 * Lists the states and one-time effects the about screen renders; each text defaults to empty.
 */
package about

sealed class AboutEffect {

    object Empty : AboutEffect()

    data class AboutText(val text: String = "") : AboutEffect()

    data class PolicyCondition(val text: String = "") : AboutEffect()

    data class LicenceAgreement(val text: String = "") : AboutEffect()

}
