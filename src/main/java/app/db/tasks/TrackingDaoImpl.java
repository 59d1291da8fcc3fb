/*
 * Implements the tracking-point DAO on the tasks database with single inserts through a
 * PointInsertAdapter, bulk deletes by id, and a reactive read of recent points. Both writes run in
 * their own transaction. When a Sentry span is active, each write opens a child span that ends OK
 * or with the error attached. getPoints hands a PointListQuery to RxRoom, so the read runs only
 * when the Single is subscribed.
 */
package app.db.tasks;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Set;

import androidx.room.util.StringUtil;
import io.reactivex.Single;
import ru.renlero.flex.common.data.db.TasksDatabase;
import ru.renlero.flex.common.data.entities.tracking.PointEntity;

public final class TrackingDaoImpl extends TrackingPointDao {
    public static final int INITIAL_COUNT = 0;
    /**
     * PointListQuery reads the database through this field.
     */
    public final RoomDatabase database;
    public final PointInsertAdapter insertAdapter;

    public TrackingDaoImpl(TasksDatabase tasksDatabase) {
        this.database = tasksDatabase;
        this.insertAdapter = new PointInsertAdapter(tasksDatabase);
    }

    @Override
    public void insert(PointEntity pointEntity) {

        ISpan parentSpan = Sentry.getSpan();
        ISpan span = parentSpan != null ? parentSpan.startChild("db", "ru.renlero.flex.common.data.db.TrackingDao") : null;

        // Room's guard that throws if this blocking call is made inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(pointEntity);
            // Marks the transaction for commit, because without this call endTransaction rolls the
            // insert back.
            this.database.setTransactionSuccessful();


            if (span != null) {
                span.setStatus(SpanStatus.OK);
            }
        } catch (Exception exception) {
            if (span != null) {
                span.setStatus(SpanStatus.INTERNAL_ERROR);
                span.setThrowable(exception);
            }
            throw exception;
        } finally {
            this.database.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
    }

    @Override
    public void deleteByIds(Set<String> set) {
        ISpan parentSpan = Sentry.getSpan();
        ISpan span = parentSpan != null ? parentSpan.startChild("db", "ru.renlero.flex.common.data.db.TrackingDao") : null;
        this.database.assertNotSuspendingTransaction();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DELETE FROM point WHERE id IN (");
        // Adds one placeholder per id, so for example three ids give "DELETE FROM point WHERE id
        // IN (?,?,?)".
        StringUtil.appendPlaceholders(stringBuilder, set.size());
        stringBuilder.append(")");
        // The statement is compiled on every call because the placeholder count changes with the
        // size of the set.
        SupportSQLiteStatement compileStatement = this.database.compileStatement(stringBuilder.toString());
        // Bind indexes are 1-based and follow the set's iteration order. A null id is bound as SQL
        // NULL, which IN never matches.
        int i = 1;
        for (String str : set) {
            if (str == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindString(i, str);
            }
            i++;
        }
        // All binding happens before the transaction begins, so only the execution runs inside it.
        this.database.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            this.database.setTransactionSuccessful();

            if (span != null) {
                span.setStatus(SpanStatus.OK);
            }
        } catch (Exception exception) {
            if (span != null) {
                span.setStatus(SpanStatus.INTERNAL_ERROR);
                span.setThrowable(exception);
            }
            throw exception;
        } finally {
            this.database.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
    }

    @Override
    public Single<java.util.List<? extends PointEntity>> getPoints() {
        // Selects the 100 rows with the greatest timestamp values. The query takes no arguments,
        // hence zero bind slots.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM point ORDER BY timestamp DESC LIMIT 100", 0);
        // The Single runs PointListQuery when subscribed, and the acquired query is released when
        // that callable is finalized.
        return RxRoom.createSingle(new PointListQuery(this, acquire));
    }
}
