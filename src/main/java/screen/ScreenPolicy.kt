package screen

import authflow.ScreenState

/** How a page's state shows in the host: a loading page shows the loader. */
interface ScreenPolicy {
    fun apply(state: ScreenState)
}
