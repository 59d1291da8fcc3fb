package tracking.location.impl

import android.location.Location
import od.g_2

/**
 * Adapts a Kotlin function to g_2; each accepted result goes straight to it.
 */
class FunctionConsumer(private val function: (Result<Location>) -> Unit) : g_2<Result<Location>> {

    override fun accept(t: Result<Location>) {
        function.invoke(t)
    }

}
