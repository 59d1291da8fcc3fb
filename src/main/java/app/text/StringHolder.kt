/*
 * Holds a ResourceStrings instance as a public read-only property.
 */
package app.text

import app.factory.ResourceStrings

class StringHolder(val stringProvider: ResourceStrings)
