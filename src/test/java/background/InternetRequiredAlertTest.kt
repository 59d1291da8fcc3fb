package background

import android.content.IntentFilter
import android.os.Looper
import app.broadcast.InternetRequiredReceiver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.renlero.flex.base.data.repository.ActivityStateMachineRepositoryImpl
import ru.renlero.flex.base.data.sharedpreferences.NetworkSharedPreferences
import ru.renlero.flex.base.domain.model.StateMachineEvent
import ru.renlero.flex.truetime.data.TrueTimeApi
import ru.renlero.flex.truetime.data.model.raw.NtpModelRaw
import truetime.TrueTimePreferences
import truetime.sync.TrueTimeRepositoryImpl

@RunWith(RobolectricTestRunner::class)
@Config(application = BackgroundTestApp::class)
class InternetRequiredAlertTest {

    @Test
    fun aFailedBlockingTimeSyncEnqueuesTheNoInternetAlert() {
        val app = RuntimeEnvironment.getApplication() as BackgroundTestApp
        val stateMachine = ActivityStateMachineRepositoryImpl(app.appSystemSharedPreferences(), NetworkSharedPreferences(app))
        val alerts = stateMachine.observeAlertEvents().test()
        app.registerReceiver(InternetRequiredReceiver(stateMachine), IntentFilter("BROADCAST_INTERNET_REQUIRED"))
        val repository = TrueTimeRepositoryImpl(
            app, app.retrofit.create(TrueTimeApi::class.java), TrueTimePreferences(app), app.appSystemSharedPreferences(),
            NtpModelRaw.MapperToNtpModel(),
        )

        repository.notifyInternetRequired()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("DIALOG_INTERNET_REQUIRED"), alerts.values().map { (it as StateMachineEvent.Alert.Enqueue).tag })
    }
}
