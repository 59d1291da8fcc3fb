/*
 * Wraps a ResourceStrings provider and exposes it unchanged as a public property.
 */
package presentation.strings

import app.factory.ResourceStrings

class StringSource(
    val stringProvider: ResourceStrings
)
