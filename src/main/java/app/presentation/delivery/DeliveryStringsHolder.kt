package app.presentation.delivery

import app.factory.ResourceStrings

/**
 * Holds only the string source and declares no members.
 */
internal class DeliveryStringsHolder(
    private val stringProvider: ResourceStrings
)
