/*
 * Stores events in the events table through plain SQL and ContentValues, converting type, status
 * and timestamp with the converters in both directions. Reads go through read(), which maps each
 * cursor row back to a DbEvent, and every write method finishes by pushing the table name so
 * listeners can reload. Multi-row writes run inside one transaction.
 */
package ru.renlero.tracker.db.daos;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import java.util.ArrayList;
import java.util.List;
import org.joda.time.DateTime;
import ru.renlero.tracker.db.converters.DateTimeConverter;
import ru.renlero.tracker.db.converters.EventStatusConverter;
import ru.renlero.tracker.db.converters.EventTypeConverter;
import ru.renlero.tracker.db.entities.DbEvent;

/**
 * Written in the form Room's compiler gives for EventDao's queries. Each write is announced on
 * onChanged with the table name.
 */
public final class EventDao_Impl implements EventDao {
  private final RoomDatabase __db;

  private final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

  /**
   * A PublishSubject delivers only to current subscribers; one that subscribes later misses
   * earlier writes.
   */
  private final PublishSubject<String> __changes = PublishSubject.create();

  public EventDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Fetched on each call, so the helper opens the database lazily on the first write.
   */
  private SupportSQLiteDatabase writable() {
    return __db.getOpenHelper().getWritableDatabase();
  }

  private ContentValues values(final DbEvent event) {
    final ContentValues values = new ContentValues();
    values.put("uuid", event.getUuid());
    values.put("event_uuid", event.getEventUuid());
    values.put("version", event.getVersion());
    values.put("event_body", event.getEventBody());
    values.put("type", EventTypeConverter.eventTypeToInt(event.getType()));
    values.put("event_status", EventStatusConverter.eventStatusToString(event.getMarkEventToSend()));
    values.put("timestamp", __dateTimeConverter.dateTimeToLong(event.getTimestamp()));
    return values;
  }

  /**
   * Throws if a selected column is missing; the cursor is closed even when mapping fails.
   */
  private List<DbEvent> read(final String sql, final Object[] args) {
    final Cursor _cursor = __db.query(new SimpleSQLiteQuery(sql, args), null);
    try {
      final List<DbEvent> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new DbEvent(
            _cursor.getString(_cursor.getColumnIndexOrThrow("uuid")),
            _cursor.getString(_cursor.getColumnIndexOrThrow("event_uuid")),
            _cursor.getString(_cursor.getColumnIndexOrThrow("version")),
            _cursor.getString(_cursor.getColumnIndexOrThrow("event_body")),
            EventTypeConverter.intToEventType(_cursor.getInt(_cursor.getColumnIndexOrThrow("type"))),
            EventStatusConverter.stringToEventStatus(_cursor.getInt(_cursor.getColumnIndexOrThrow("event_status"))),
            __dateTimeConverter.longToDateTime(_cursor.getLong(_cursor.getColumnIndexOrThrow("timestamp")))));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public void saveEvent(final DbEvent event) {
    // REPLACE: a second event with the same uuid overwrites the first row instead of failing.
    writable().insert("events", SQLiteDatabase.CONFLICT_REPLACE, values(event));
    __changes.onNext("events");
  }

  @Override
  public long getCountNotPendingEvents() {
    // Counts rows with status 1, 2 or 4 whose version is not the text '0'.
    final Cursor _cursor = __db.query(new SimpleSQLiteQuery("select count(*) from events where event_status in (1, 2, 4) and version is not '0'"), null);
    try {
      return _cursor.moveToFirst() ? _cursor.getLong(0) : 0L;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<DbEvent> getNotPendingEvents(final int limit) {
    // version is TEXT, so rows are ordered as text, and '10' sorts before '9'; limit caps the
    // number of rows returned.
    return read("select * from events where event_status in (1, 2, 4) and version is not '0' order by version limit ?", new Object[] {limit});
  }

  @Override
  public void saveEvents(final List<DbEvent> event) {
    // All updates commit together or none do; if one throws, the transaction ends without success
    // and no change is pushed.
    __db.beginTransaction();
    try {
      for (DbEvent item : event) {
        // UPDATE changes only rows whose uuid already exists; an event that is not in the table is
        // not added.
        writable().update("events", SQLiteDatabase.CONFLICT_REPLACE, values(item), "uuid = ?", new Object[] {item.getUuid()});
      }
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    __changes.onNext("events");
  }

  @Override
  public int deleteEvents(final List<DbEvent> event) {
    int _total = 0;
    __db.beginTransaction();
    try {
      for (DbEvent item : event) {
        // delete returns the number of rows removed, so a duplicate counts only once: [a, a, b]
        // with a and b stored gives 2.
        _total += writable().delete("events", "uuid = ?", new Object[] {item.getUuid()});
      }
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    __changes.onNext("events");
    return _total;
  }

  @Override
  public void resetPendingStatus() {
    // Moves every status 4 (PENDING) back to 1 (NEW).
    writable().execSQL("update events set event_status = 1 where event_status = 4");
    __changes.onNext("events");
  }

  @Override
  public List<DbEvent> getAllEvents() {
    return read("select * from events", new Object[0]);
  }

  @Override
  public void clear() {
    writable().execSQL("delete from events");
    __changes.onNext("events");
  }

  @Override
  public void clearUnderDate(final DateTime date) {
    // Both sides are cut to whole seconds, so an event in the same second as date is deleted too:
    // a timestamp of 1500 ms and a date of 1999 ms both become second 1, and the row goes.
    writable().execSQL("delete from events where datetime(timestamp / 1000, 'unixepoch') <= datetime(? / 1000, 'unixepoch')", new Object[] {__dateTimeConverter.dateTimeToLong(date)});
    __changes.onNext("events");
  }

  @Override
  public Observable<String> onChanged() {
    return __changes;
  }
}
