package app.db.tasks

import io.reactivex.Observable
import ru.renlero.flex.common.data.dbmodel.flex.TaskDb
import ru.renlero.flex.common.data.entities.MemoEntity
import ru.renlero.flex.common.data.entities.flex.FBoxEntity
import ru.renlero.flex.common.data.entities.flex.FTaskEntity
import ru.renlero.flex.common.domain.model.flex.TaskState
import td.j_2
import reactive.operators.m_2
import io.reactivex.Single

abstract class TaskStore {

  abstract fun observeIsCompleted(taskId: Long): Observable<Boolean>
  abstract fun observeBoxes(taskId: Long): Single
  abstract fun getSyncState(): m_2
  abstract fun getPendingTasks(): ArrayList<FTaskEntity>
  abstract fun updateState(id: Long, state: TaskState): j_2
  abstract fun observeTaskComment(taskId: Long): Observable<String>
  abstract fun observeTaskList(): j_2
  abstract fun getTask(taskId: Long): j_2
  abstract fun observeTaskDetails(taskId: Long): Single
  abstract fun deleteAll(): j_2
  abstract fun updateComment(id: Long, comment: String): j_2
  abstract fun findTask(taskId: Long): TaskDb?
  abstract fun insertMemo(memoEntity: MemoEntity)
  abstract fun getTaskStats(): m_2
  abstract fun observeTaskItems(taskId: Long): Single

  abstract fun observeTaskCount(): Single
  abstract fun observeTaskMemo(taskId: Long): Single
  abstract fun deleteTasks(taskIds: Set<Long>)
  abstract fun insertTasks(tasks: ArrayList<FTaskEntity>)
  abstract fun observeTasks(): j_2
  abstract fun deleteMemos(taskIds: Set<Long>)
  abstract fun observeAllMemos(): Single

  /**
   * Deletes run before inserts, so an id that is in both inputs ends up stored with the new data.
   */
  open fun syncTasks(tasksToInsert: ArrayList<FTaskEntity>, tasksIdsToDelete: Set<Long>) {
    deleteTasks(tasksIdsToDelete)
    insertTasks(tasksToInsert)
    tasksToInsert.forEach { task ->
      insertBoxes(task.boxes)
      val id = task.id
      val memo = task.memo
      // A task with no memo has any stored memo for its id removed, so an old memo does not
      // outlive a sync.
      if (memo == null) deleteMemos(setOf(id)) else insertMemo(memo)
    }
  }

  abstract fun insertBoxes(boxes: List<FBoxEntity>)
  abstract fun setTaskFlag(taskId: Long, flag: Boolean): j_2

}
