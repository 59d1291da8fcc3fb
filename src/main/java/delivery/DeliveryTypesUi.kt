package delivery

import app.forms.RadioButtons

/**
 * Holds the delivery type options as a list of RadioButtons.Point entries.
 */
data class DeliveryTypesUi(
    val deliveryTypes: List<RadioButtons.Point>
)
