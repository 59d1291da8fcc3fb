package app.presentation.delivery

import app.factory.ResourceStrings

/**
 * Holds only the string source, which the time range presenter reads its lateness text from.
 */
class DeliveryStringsHolder(
    val stringProvider: ResourceStrings
)
