package ru.renlero.flex.base.data.db

import android.app.Application
import androidx.room.Room
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.renlero.flex.base.data.repository.ReportedExceptionsRepositoryImpl

@RunWith(RobolectricTestRunner::class)
class CoreDatabaseTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val database = Room.databaseBuilder(app, CoreDatabase::class.java, "CoreDatabase")
        .fallbackToDestructiveMigration()
        .build()

    @After
    fun close() = database.close()

    @Test
    fun reportedExceptionIsStoredInSqliteAndReadBackByHash() {
        val repository = ReportedExceptionsRepositoryImpl(database.reportedExceptionsDao())
        val before = System.currentTimeMillis()

        repository.insertReportedException(42).subscribeOn(Schedulers.io()).blockingAwait()
        val stored = repository.getReportedExceptionTimestamp(42).subscribeOn(Schedulers.io()).blockingGet()
        val unknown = repository.getReportedExceptionTimestamp(7).subscribeOn(Schedulers.io()).blockingGet()

        assertTrue(stored!! >= before)
        assertNull(unknown)
        repository.insertReportedException(42).subscribeOn(Schedulers.io()).blockingAwait()
        val count = database.openHelper.readableDatabase.query("SELECT COUNT(*) FROM ReportedExceptions").use {
            it.moveToFirst(); it.getInt(0)
        }
        assertEquals(1, count)
    }
}
