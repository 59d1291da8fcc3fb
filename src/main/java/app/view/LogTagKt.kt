/*
 * Derives a short, prefixed log tag from the receiver's simple class name.
 */
package app.view

val Any.tagFor: String
    get() {
        val name = javaClass.simpleName
        // The range 0..15 keeps the first 16 characters.
        val shortName = if (name.length > 16) name.substring(0..15) else name
        return "acme_$shortName"
    }
