package app.task.data

import id.f_2
import reactive.operators.j_2

private object DefaultResultLambda : (Any?) -> Any? {

    /**
     * The argument is ignored. The return value is always j_2.b.
     */
    override fun invoke(it: Any?): Any? {
        f_2.a
        return j_2.b
    }
}
