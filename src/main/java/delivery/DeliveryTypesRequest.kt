/*
 * Carries two string lists, one named customer and one named vacancy.
 */
package delivery

data class DeliveryTypesRequest(
    val customer: List<String>,
    val vacancy: List<String>
)
