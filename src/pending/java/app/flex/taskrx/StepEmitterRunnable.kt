/*
 * When run, pushes the captured timestamp into the repository's step subject.
 */
package app.flex.taskrx

class StepEmitterRunnable(
    private val owner: TaskListInteractor,
    private val timestamp: Long,
) : Runnable {
    override fun run() {
        owner.taskListRepository.stepSubject().onNext(timestamp)
    }
}
