package galronex.auth

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import bradelin.FlashbarContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.renlero.flex.R
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MessageBannerTest {

    private fun ViewGroup.banners() = (0 until childCount).map { getChildAt(it) }.filterIsInstance<FlashbarContainer>()

    @Test
    fun bannerShowsReplacesTheShownOneAndHidesAfterItsTime() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val root = FrameLayout(activity)
        activity.setContentView(root)
        val presenter = MessagePresenter()

        presenter.showInfoBanner(root, "Wrong code")
        presenter.currentMessage = "Wrong code"
        presenter.showInfoBanner(root, "Code sent")
        // the first banner was aborted by the second: the presenter keeps its message for the next resume
        assertEquals("Wrong code", presenter.currentMessage)
        val banner = root.banners().single()
        assertEquals("Code sent", banner.findViewById<TextView>(R.id.fbMessage)!!.text.toString())

        // slides in once laid out, then slides out after its 3 s
        ShadowLooper.idleMainLooper()
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals(0, root.banners().size)
        assertNull(presenter.snackbarLazy.value.flashbar)
        // a banner that ran its time is done with: its message is not shown again
        assertNull(presenter.currentMessage)
    }
}
