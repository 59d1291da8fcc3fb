package app.blockuser

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModel
import app.blockuser2.BlockUserFragment
import app.di.factories.UnknownErrorSenderFactory
import app.scheduling.AppSchedulers
import app.service.di.BlockUserDependencies
import app.userban.ReceiverRegistrar
import app.userban.UserBanReceiver
import app.userban.WorkerTaskSource
import app.viewmodel.ViewModelFactory
import background.BackgroundTestApp
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reporting.UnknownErrorSender
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.ToolbarConfigurable
import ru.renlero.flex.blockuser.injection.BlockUserComponent
import ru.renlero.flex.navigation.core.router.Router_Factory

/** The user-ban broadcast (the 418 answer's event) starts the main screen for the block screen, which shows the ban. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlockUserJobTest.App::class)
class BlockUserJobTest {

    /** Serves the block screen's view model factory the way the root component joins it. */
    class App : BackgroundTestApp(), BlockUserComponent.Dependencies {
        val source by lazy { WorkerTaskSource(ru.renlero.flex.base.data.worker.WorkerHelper(workManager(), workerPreferences()), this) }
        override fun getServices(): Map<Class<*>, Any> = super.getServices() + (BlockUserDependencies::class.java to this)
        @Suppress("UNCHECKED_CAST")
        override fun provideViewModelFactory() = ViewModelFactory(mapOf(BlockUserViewModel::class.java to
            RouterPresenterFactory(Provider { source }, Router_Factory { emptySet() },
                UnknownErrorSenderFactory { object : UnknownErrorSender { override fun sendToDevelopers(throwable: Throwable, errorId: String) = Unit } })
                as Provider<ViewModel>))
    }

    class Host : AppCompatActivity(), ToolbarConfigurable {
        override fun setToolbarListener(onCreate: Function1<in Toolbar, Unit>) = Unit
        override fun setAppBarListener(onCreate: Function1<in AppBarLayout, Unit>) = Unit
    }

    @Test
    fun banEventOpensTheBlockScreen() {
        val app = RuntimeEnvironment.getApplication() as App
        ReceiverRegistrar(app, UserBanReceiver(AppSchedulers(), app.source)).run()
        app.sendBroadcast(Intent("BROADCAST_USER_BAN"))
        var started: Intent? = null
        val until = System.currentTimeMillis() + 5_000
        while (started == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(app).nextStartedActivity
            Thread.sleep(10)
        }
        assertTrue(started!!.getBooleanExtra("ACTION_BLOCK_USER", false))

        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, BlockUserFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.block_user_screen_title), host.findViewById<TextView>(R.id.warningTitle)!!.text.toString())
    }
}
