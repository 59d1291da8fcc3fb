package truetime

import java.util.concurrent.Callable

import id.b_2

class InitCallable(
    private val receiver: TrueTimeManager
) : Callable<b_2> {

    /**
     * Checks at call time, so a sync finished after construction is seen.
     */
    override fun call(): b_2 = if (receiver.isInitialized()) {
        td.j_2(com.google.firebase.remoteconfig.j_2(receiver, 1))
    } else {
        td.f_2.a
    }
}
