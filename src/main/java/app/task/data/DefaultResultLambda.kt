package app.task.data

import io.reactivex.Flowable

private object DefaultResultLambda : (Any?) -> Any? {

    /**
     * The argument is ignored. The return value is always the empty Flowable.
     */
    override fun invoke(it: Any?): Any? {
        Flowable.bufferSize()
        return Flowable.empty<Any>()
    }
}
