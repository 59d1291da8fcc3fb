/*
 * Keeps the given context in a private field and adds no members.
 */
package app.notify

import android.content.Context

class ContextHolder(context: Context) : ContextProvider {
    private val context: Context = context
}
