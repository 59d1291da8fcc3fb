/*
 * Wraps one object and, depending on the interface called, uses it as a filter function, a set of
 * transfer parameters, or a rescheduler to run inside a critical section.
 */
package app.core

import callbacks.CallbackRegistry
import colorspace.DoubleFunction
import colorspace.TransferParameters
import functions.ObjectPredicate
import ru.renlero.flex.base.data.AnalyticsUserInfoHandler
import scheduling.ContextRescheduler
import synchronization.SyncGuard

class FunctionAdapter2(private val originalFunction: Any) : CallbackRegistry.Callback, DoubleFunction, SyncGuard.CriticalSection, ObjectPredicate {

    override fun test(obj: Any?): Boolean {
        return AnalyticsUserInfoHandler.matchesFilter(obj, originalFunction as Function1<Any?, Any?>)
    }

    override fun apply(d1: Double): Double {
        val item = originalFunction as TransferParameters
        // This is a piecewise transfer curve. For example, with threshold 0.04, scale 1, offset 0,
        // gamma 2 and powerOffset 0, an input of 0.5 gives 0.25, while inputs below 0.04 take the
        // linear branch.
        return if (d1 >= item.threshold) {
            Math.pow(item.scale * d1 + item.offset, item.gamma) + item.powerOffset
        } else {
            (item.linearSlope * d1) + item.linearOffset
        }
    }

    override fun execute(): Any? {
        val rescheduler = originalFunction as ContextRescheduler
        // Every active context is rescheduled with 1; the section returns null because it yields
        // no value.
        for (context in rescheduler.store.loadActiveContexts()) {
            rescheduler.scheduler.schedule(context, 1)
        }
        return null
    }
}
