package app.task.data

import io.reactivex.Flowable
import reactive.operators.j_2

private object DefaultResultLambda : (Any?) -> Any? {

    /**
     * The argument is ignored. The return value is always j_2.b.
     */
    override fun invoke(it: Any?): Any? {
        Flowable.bufferSize()
        return j_2.b
    }
}
