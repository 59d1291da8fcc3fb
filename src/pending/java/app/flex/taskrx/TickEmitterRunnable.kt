/*
 * When run, pushes the captured timestamp into the repository's tick subject.
 */
package app.flex.taskrx

class TickEmitterRunnable(
    private val owner: ShiftTaskInteractor,
    private val timestamp: Long,
) : Runnable {
    override fun run() {
        owner.taskListRepository.tickSubject().onNext(timestamp)
    }
}
