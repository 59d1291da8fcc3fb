/*
 * Room DAO for the events table. Events are saved individually, then pulled in batches through
 * getBatch, which selects eligible rows and rewrites them as PENDING in one transaction.
 * resetPendingStatus moves status 4 back to 1, and the clear methods prune rows.
 */
package ru.renlero.tracker.db.daos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import io.reactivex.Observable
import org.joda.time.DateTime
import ru.renlero.tracker.db.entities.DbEvent
import ru.renlero.tracker.db.entities.EventStatus

@Dao
internal
interface EventDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveEvent(event: DbEvent)

    /**
     * Counts the same rows getNotPendingEvents would select, ignoring its limit.
     */
    @Query("select count(*) from events where event_status in (1, 2, 4) and version is not '0'")
    fun getCountNotPendingEvents(): Long

    /**
     * version is a text column, so ordering is lexicographic: "10" sorts before "9".
     */
    @Query("select * from events where event_status in (1, 2, 4) and version is not '0' order by version limit :limit")
    fun getNotPendingEvents(limit: Int = 500): List<DbEvent>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun saveEvents(event: List<DbEvent>)

    @Delete
    fun deleteEvents(event: List<DbEvent>): Int

    @Query("update events set event_status = 1 where event_status = 4")
    fun resetPendingStatus()

    @Query("select * from events")
    fun getAllEvents(): MutableList<DbEvent>

    @Query("delete from events")
    fun clear()

    /**
     * Both sides are cut to whole seconds, so with timestamp 1500 ms and date 1999 ms both become
     * second 1 and the row is deleted.
     */
    @Query("delete from events where datetime(timestamp / 1000, 'unixepoch') <= datetime(:date / 1000, 'unixepoch')")
    fun clearUnderDate(date: DateTime)

    fun onChanged(): Observable<String>

    /**
     * Selecting and marking share one transaction, so no other call sees the rows between the read
     * and the status change.
     */
    @Transaction
    fun getBatch(batchSize: Int) = markPending(getNotPendingEvents(batchSize))

    /**
     * Writes PENDING copies through saveEvents and returns those copies. An empty list updates
     * nothing and returns an empty list.
     */
    private fun markPending(events: List<DbEvent>): List<DbEvent> {
        val newStatusEvents = events.map {
            it.copy(markEventToSend = EventStatus.PENDING)
        }
        saveEvents(newStatusEvents)
        return newStatusEvents
    }
}
