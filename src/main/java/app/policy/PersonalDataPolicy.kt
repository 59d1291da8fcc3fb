/*
 * Pairs a numeric id with its text; data-class equality compares both fields.
 */
package app.policy

data class PersonalDataPolicy(
        val id: Long,
        val text: String
)
