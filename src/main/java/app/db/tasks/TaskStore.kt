/*
 * Declares the task database operations as abstract calls, most returning RxJava types and some
 * blocking, and builds a sync routine from the blocking ones. syncTasks first deletes the given
 * ids and inserts the new tasks. Then, for each inserted task, it stores that task's boxes and
 * either inserts its memo or clears the memo kept under its id.
 */
package app.db.tasks

import io.reactivex.Observable
import ru.renlero.flex.common.data.dbmodel.flex.TaskDb
import ru.renlero.flex.common.data.entities.MemoEntity
import ru.renlero.flex.common.data.entities.flex.FBoxEntity
import ru.renlero.flex.common.data.entities.flex.FTaskEntity
import ru.renlero.flex.common.domain.model.flex.TaskState
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

abstract class TaskStore {

  abstract fun observeIsCompleted(taskId: Long): Observable<Boolean>
  abstract fun observeBoxes(taskId: Long): Single<String>
  abstract fun listenActiveDrafts(): Flowable<List<TaskDb>>
  abstract fun getPendingTasks(): List<Long>
  abstract fun updateState(id: Long, state: TaskState): Completable
  abstract fun observeTaskComment(taskId: Long): Observable<String>
  abstract fun acceptOfferTasks(): Completable
  abstract fun getTask(taskId: Long): Completable
  abstract fun getTaskBoxes(taskId: Long): Single<List<ru.renlero.flex.common.data.dbmodel.flex.BoxDb>>
  abstract fun deleteAll(): Completable
  abstract fun updateComment(id: Long, comment: String): Completable
  abstract fun findTask(taskId: Long): TaskDb?
  abstract fun insertMemo(memoEntity: MemoEntity)
  abstract fun getTaskStats(): Flowable<List<TaskDb>>

  /** The open tasks as they change; the same stream as getTaskStats. */
  fun listenTasks(): Flowable<List<TaskDb>> = getTaskStats()
  abstract fun observeTaskItems(taskId: Long): Single<TaskDb>

  abstract fun observeTaskCount(): Single<Boolean>
  abstract fun getTaskAddress(taskId: Long): Single<ru.renlero.flex.common.data.dbmodel.AddressDb>
  abstract fun deleteTasks(taskIds: Set<Long>)
  abstract fun insertTasks(tasks: ArrayList<FTaskEntity>)
  abstract fun deleteOfferTasks(): Completable
  abstract fun deleteMemos(taskIds: Set<Long>)
  abstract fun getTasks(): Single<List<TaskDb>>

  /**
   * Every step here is a plain blocking call, so the whole sync runs on the caller's thread in the
   * order shown, and an exception stops the steps after it.
   */
  open fun syncTasks(tasksToInsert: ArrayList<FTaskEntity>, tasksIdsToDelete: Set<Long>) {
    // Deleting before inserting means an id found in both arguments ends up present, not removed.
    deleteTasks(tasksIdsToDelete)
    insertTasks(tasksToInsert)
    tasksToInsert.forEach { task ->
      insertBoxes(task.boxes)
      val id = task.id
      val memo = task.memo
      // A task without a memo clears any stored memo for its id, so an old memo does not remain;
      // for example, task 7 with a null memo calls deleteMemos({7}).
      if (memo == null) deleteMemos(setOf(id)) else insertMemo(memo)
    }
  }

  abstract fun insertBoxes(boxes: List<FBoxEntity>)
  abstract fun setTaskFlag(taskId: Long, flag: Boolean): Completable

}
