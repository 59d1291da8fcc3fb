/*
 * Emits, as a one-item Flowable, the first task's id, or the constructor's taskId when the list is
 * empty.
 */
package app.flex.taskrx

import flex.task.Task2
import io.reactivex.rxjava3.core.Flowable

class FirstTaskOrIdMapper(
  interactor: TaskListInteractor,
  val taskId: Long
) : (List<Task2>) -> Flowable<Long> {

  override fun invoke(tasks: List<Task2>): Flowable<Long> =
    Flowable.just(tasks.firstOrNull()?.id ?: taskId)
}
