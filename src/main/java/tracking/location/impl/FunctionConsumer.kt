package tracking.location.impl

import android.location.Location
import io.reactivex.functions.Consumer

/**
 * Adapts a Kotlin function to Consumer; each accepted result goes straight to it.
 */
class FunctionConsumer(private val function: (Result<Location>) -> Unit) : Consumer<Result<Location>> {

    override fun accept(t: Result<Location>) {
        function.invoke(t)
    }

}
