/*
 * Implements NotificationsDao on a Room database for the UnreadCount table. insert writes a batch
 * of counts through the insert adapter in one transaction. getCounts reads all rows back as
 * UnreadCountEntity values.
 */
package app.db.tasks;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import ru.renlero.flex.common.data.db.TasksDatabase;
import ru.renlero.flex.common.data.dbmodel.UnreadCountDb;
import ru.renlero.flex.common.data.entities.notifications.UnreadCountEntity;

public final class TasksDatabaseImpl extends NotificationsDao {
    public final RoomDatabase database;
    public final UnreadCountInsertAdapter insertAdapter;

    public TasksDatabaseImpl(final TasksDatabase __db) {
        super();
        this.database = __db;
        // Adapter bound to this DAO and database; insert writes through it.
        this.insertAdapter = new UnreadCountInsertAdapter(this, __db);
        new UpdateUnreadCountStatement(__db);
        new UnreadCountDecrementQuery(__db);
    }

    @Override
    public void insert(List<UnreadCountEntity> counts) {
        // Room check that rejects this blocking call while a suspending transaction is open on the
        // current thread.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        // The whole list is written in one transaction, so a failure part way leaves none of it
        // committed.
        try {
            insertAdapter.insert(counts);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Single<List<UnreadCountEntity>> getCounts() {
        // Deferred: the query runs on each subscription, not when getCounts is called.
        return Single.fromCallable(() -> {
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM UnreadCount", 0);
            List<UnreadCountEntity> counts = new ArrayList<>();
            try (Cursor cursor = DBUtil.query(database, query, false)) {
                while (cursor.moveToNext()) {
                    // Column 0 must hold the name of a Type constant; any other text makes valueOf
                    // throw IllegalArgumentException, which the Single emits as an error.
                    counts.add(new UnreadCountEntity(UnreadCountDb.Type.valueOf(cursor.getString(0)), cursor.getInt(1)));
                }
            } finally {
                // Returns the query to Room's pool whether or not the read succeeded.
                query.release();
            }
            return counts;
        });
    }

}
