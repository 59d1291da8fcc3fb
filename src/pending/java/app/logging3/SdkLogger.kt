package app.logging3

import s10.a_2
import java.security.KeyStoreException

internal class SdkLogger : Logger2() {
    override fun isEnabled(): Boolean {
        return a_2.c.size > 0
    }

    override fun log(priority: Int, message: String) {
        // The caller tag goes to a_2.a.n ahead of every write, here and in logThrowable.
        a_2.a.n(callerTag())
        a_2.a.k(priority, message)
    }

    override fun logThrowable(t: KeyStoreException) {
        a_2.a.n(callerTag())
        a_2.a.f(t)
    }
}
