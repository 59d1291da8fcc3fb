/*
 * Holds the current Page; @Volatile makes a write visible to other threads.
 */
package ru.renlero.tracker.utils

import ru.renlero.tracker.sendEvent.Page

internal class PageContainer {
    @Volatile
    internal var page: Page? = null
}
