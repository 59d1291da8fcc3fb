package app.userban

import io.reactivex.functions.Consumer
import ru.renlero.flex.selfemployed.presentation.tax.notificationlist.SydaTixListPresenter

/**
 * Consumer that passes the value on to [function]; [kind] selects how it is passed.
 */
class ConsumerAdapter(val kind: Int, val function: Function1<*, *>) : Consumer<Any?> {
    override fun accept(value: Any?) {
        // Kind 0 calls the function directly; any other kind hands both value and function to
        // consumeFourth.
        when (kind) {
            0 -> (function as Function1<Any?, Any?>).invoke(value)
            else -> SydaTixListPresenter.consumeFourth(value, function)
        }
    }
}
