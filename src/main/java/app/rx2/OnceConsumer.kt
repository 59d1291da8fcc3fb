/*
 * Gates delivery to an RxJava Consumer on an AtomicBoolean that callers share, so values pass only
 * while that flag is true.
 */
package app.rx2

import java.util.concurrent.atomic.AtomicBoolean

class OnceConsumer<T>(
    private val delivered: AtomicBoolean,
    private val consumer: io.reactivex.functions.Consumer<T>
) : Function1<T, Unit> {

    override fun invoke(value: T) {
        // compareAndSet swaps true to false in one atomic step, so among racing calls only one
        // delivers, and later values are dropped until something sets the flag true again.
        if (delivered.compareAndSet(true, false)) {
            consumer.accept(value)
        }
    }
}
