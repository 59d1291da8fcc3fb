/*
 * Builds the reported-exceptions repository from CoreDatabaseFactory through its DAO factory. It
 * writes a hash, then reads that hash and an unknown one back. It writes the same hash again and
 * counts rows with raw SQL. Each call runs on Schedulers.io() and is awaited with a blocking call,
 * and the @After hook closes the database kept in ServiceLocator and clears both cached fields.
 */
package ru.renlero.flex.base.data.db

import android.app.Application
import app.di.factories.CoreDatabaseFactory
import app.di.factories.ReportedExceptionsDaoFactory
import app.di.factories.ReportedExceptionsRepositoryFactory
import app.di.factories.ServiceLocator
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CoreDatabaseTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun close() {
        ServiceLocator.coreDatabase?.close()
        ServiceLocator.coreDatabase = null
        ServiceLocator.reportedExceptionsDao = null
    }

    @Test
    fun reportedExceptionIsStoredInSqliteAndReadBackByHash() {
        val databaseFactory = CoreDatabaseFactory { app }
        val repository = ReportedExceptionsRepositoryFactory(ReportedExceptionsDaoFactory(databaseFactory)).get()
        val before = System.currentTimeMillis()

        repository.insertReportedException(42).subscribeOn(Schedulers.io()).blockingAwait()
        val stored = repository.getReportedExceptionTimestamp(42).subscribeOn(Schedulers.io()).blockingGet()
        val unknown = repository.getReportedExceptionTimestamp(7).subscribeOn(Schedulers.io()).blockingGet()

        // The stored timestamp comes from insert time, so it is no earlier than the clock read
        // before the insert; a hash never written reads back as null.
        assertTrue(stored!! >= before)
        assertNull(unknown)
        // Writing the same hash a second time must still leave a single row.
        repository.insertReportedException(42).subscribeOn(Schedulers.io()).blockingAwait()
        val count = databaseFactory.get().openHelper.readableDatabase.query("SELECT COUNT(*) FROM ReportedExceptions").use {
            it.moveToFirst(); it.getInt(0)
        }
        assertEquals(1, count)
    }
}
