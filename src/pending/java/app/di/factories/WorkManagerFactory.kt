package app.di.factories

import android.content.Context
import com.google.gson.internal.i_2

class WorkManagerFactory(
    val context: me.a_2<Context>,
) : hd.c_2<y5.f0_2> {
    override fun get(): y5.f0_2 {
        // Resolves the context on every call; this factory keeps no instance.
        val workManager = y5.f0_2.j(context.get())
        i_2.f(workManager)
        return workManager
    }
}
