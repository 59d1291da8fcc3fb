/*
 * Declares an empty abstract base type with no members or behaviour.
 */
package app.db.tasks;

public abstract class TasksDao {

}
