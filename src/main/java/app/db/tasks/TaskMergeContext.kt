/*
 * Wraps a TaskStorage in a class that the client-return and Pvz mergers take as a constructor
 * argument.
 */
package app.db.tasks

class TaskMergeContext(private val tasksDao: TaskStorage)
