package app.db.tasks;

/**
 * Abstract base type of the unread-counter DAO (table UnreadCount); no caller uses a member yet.
 */
public abstract class NotificationsDao {

}
