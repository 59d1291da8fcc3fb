/*
 * Dispatches on type to one of four jobs. Type 0 performs a pending operation. Type 1 handles the
 * constraints-met step of a delayed work command. Type 2 reschedules contexts inside a sync guard.
 * Any other value clears a fragment's back-press flag.
 */
package app.core

import androidx.work.impl.background.systemalarm.DelayMetCommandHandler
import androidx.work.Logger
import androidx.work.impl.utils.WorkTimer
import scheduling.ContextRescheduler
import app.selfreg.web.SelfRegWebFragment

class TaskRunner(val payload: Any, val type: Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val operation = payload as PendingOperation
                PendingOperation.perform(operation)
            }

            1 -> {
                val workerWrapper = payload as DelayMetCommandHandler
                // State 0 becomes 1 here, so a repeated constraints-met call only logs and never
                // starts the work twice.
                if (workerWrapper.mCurrentState == 0) {
                    workerWrapper.mCurrentState = 1
                    Logger.get().debug(DelayMetCommandHandler.TAG, "onAllConstraintsMet for ${workerWrapper.mWorkGenerationalId}")
                    // If the processor refuses to start the work, the handler cleans up and no
                    // timer is set.
                    if (workerWrapper.mDispatcher.processor.startWork(workerWrapper.mToken, null)) {
                        val timerTracker = workerWrapper.mDispatcher.workTimer
                        val workSpecId = workerWrapper.mWorkGenerationalId
                        // Holding the timer lock, any earlier timer for this id is stopped first,
                        // so the new runnable and listener replace it in both maps.
                        synchronized(timerTracker.mLock) {
                            Logger.get().debug(WorkTimer.TAG, "Starting timer for $workSpecId")
                            timerTracker.stopTimer(workSpecId)
                            val runnable = WorkTimer.WorkTimerRunnable(timerTracker, workSpecId)
                            timerTracker.mTimerMap.put(workSpecId, runnable)
                            timerTracker.mListeners.put(workSpecId, workerWrapper)
                            // ten minutes
                            timerTracker.mRunnableScheduler.scheduleWithDelay(600000L, runnable)
                        }
                    } else {
                        workerWrapper.cleanUp()
                    }
                } else {
                    Logger.get().debug(DelayMetCommandHandler.TAG, "Already started work for ${workerWrapper.mWorkGenerationalId}")
                }
            }

            2 -> {
                val rescheduler = payload as ContextRescheduler
                // The rescheduling runs as FunctionAdapter2.execute inside the guard's critical
                // section.
                val section = FunctionAdapter2(rescheduler)
                rescheduler.guard.runCriticalSection(section)
            }

            else -> {
                val fragment = payload as SelfRegWebFragment
                // Every type other than 0, 1 or 2 ends here.
                fragment.backPressed = false
            }
        }
    }
}
