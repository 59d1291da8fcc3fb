package unread

import app.commonfeature.UnreadCountRepositoryFactory
import app.commonfeature.unreadcount.UnreadCountApiFactory
import app.data.di.DatabaseApiFactory
import app.di.factories.GsonFactory
import app.scheduling.AppSchedulers
import backend.LocalBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.renlero.flex.common.data.db.TasksDatabase
import ru.renlero.flex.common.data.dbmodel.UnreadCountDb.Type
import ru.renlero.flex.commonfeature.data.model.UnreadCountInfoRaw_MapperToUnreadCountList_Factory
import ru.renlero.flex.commonfeature.data.model.UnreadCountInfoResponse_MapperToUnreadCountList_Factory

@RunWith(RobolectricTestRunner::class)
class UnreadCountManagerTest {

    private val database = DatabaseApiFactory(javax.inject.Provider<Any> { RuntimeEnvironment.getApplication() }, 0).get() as TasksDatabase

    @After
    fun close() = database.close()

    @Test
    fun countersFromTheBackendAreKeptAndReadBack() {
        val retrofit = Retrofit.Builder().baseUrl(LocalBackend.url())
            .addConverterFactory(GsonConverterFactory.create(GsonFactory.InstanceHolder.INSTANCE.get()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        // joined as the root component joins them
        val manager = UnreadCountRepositoryFactory(
            UnreadCountApiFactory { retrofit }, { database.notificationsDao() },
            UnreadCountInfoResponse_MapperToUnreadCountList_Factory.create(UnreadCountInfoRaw_MapperToUnreadCountList_Factory.create()),
            { AppSchedulers() },
        ).get()

        manager.refresh().blockingAwait()

        assertEquals(mapOf(Type.WORKDAY to 2, Type.ROUTE_LIST to 1, Type.FRESH_SHIFTS to 3), manager.getCounts().blockingGet())
    }
}
