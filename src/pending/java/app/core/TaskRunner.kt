package app.core

import androidx.work.impl.background.systemalarm.c_2
import androidx.work.Logger
import i6.WorkTimer
import scheduling.ContextRescheduler
import app.selfreg.web.SelfRegWebFragment

class TaskRunner(val payload: Any, val type: Int) : Runnable {

    override fun run() {
        // The type decides how payload is cast, so a payload that does not match its type throws
        // ClassCastException.
        when (type) {
            0 -> {
                val operation = payload as PendingOperation
                PendingOperation.perform(operation)
            }

            1 -> {
                val workerWrapper = payload as c_2
                // Only a run that finds the state at 0 goes on. It sets the state to 1 before
                // doing anything else, so a repeated run only logs.
                if (workerWrapper.g == 0) {
                    workerWrapper.g = 1
                    Logger.get().a(c_2.u, "onAllConstraintsMet for ${workerWrapper.c}")
                    if (workerWrapper.d.d.h(workerWrapper.t, null)) {
                        val timerTracker = workerWrapper.d.c
                        val workSpecId = workerWrapper.c
                        // Both maps are filled and the delayed runnable is posted while holding
                        // one lock, so another caller on the same lock never sees one map updated
                        // without the other.
                        synchronized(timerTracker.d) {
                            Logger.get().a(WorkTimer.e, "Starting timer for $workSpecId")
                            timerTracker.a(workSpecId)
                            val runnable = WorkTimer.a_2(timerTracker, workSpecId)
                            timerTracker.b.put(workSpecId, runnable)
                            timerTracker.c.put(workSpecId, workerWrapper)
                            // ten minutes
                            timerTracker.a.a.postDelayed(runnable, 600000L)
                        }
                    } else {
                        workerWrapper.e()
                    }
                } else {
                    Logger.get().a(c_2.u, "Already started work for ${workerWrapper.c}")
                }
            }

            2 -> {
                val rescheduler = payload as ContextRescheduler
                val section = FunctionAdapter2(rescheduler)
                rescheduler.guard.runCriticalSection(section)
            }

            else -> {
                val fragment = payload as SelfRegWebFragment
                fragment.backPressed = false
            }
        }
    }
}
