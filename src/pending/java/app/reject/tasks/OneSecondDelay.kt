package app.reject.tasks

import id.b_2
import java.util.concurrent.TimeUnit

class OneSecondDelay () : (Result<Any>) -> b_2 {

    /**
     * The result is ignored; success and failure both get the same one-second value.
     */
    override fun invoke(p1: Result<Any>): b_2 {
        return b_2.p(1, TimeUnit.SECONDS)
    }

}
