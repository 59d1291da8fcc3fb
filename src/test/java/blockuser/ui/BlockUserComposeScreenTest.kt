package blockuser.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.blockuser.BlockUserJobTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.renlero.flex.R
import ru.renlero.flex.blockuser.navigation.BlockUserNavGraph

/** The Compose blocked-user screen from its graph: it shows the ban and its button opens the help desk. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BlockUserJobTest.App::class)
class BlockUserComposeScreenTest {

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    @Test
    fun screenShowsTheBanAndItsButtonOpensTheHelpDesk() {
        val app = RuntimeEnvironment.getApplication()
        val helpDesk = Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_helpdesk"))
        shadowOf(app.packageManager).addResolveInfoForIntent(helpDesk, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" }
        })
        val host = Robolectric.buildActivity(BlockUserJobTest.Host::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, BlockUserNavGraph.BlockUserScreen.fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val compose = host.findViewById<ComposeView>(R.id.block_user_compose_view)!!
        val nodes = ((compose.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode).all()
        val texts = nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        assertTrue(texts.containsAll(listOf(app.getString(R.string.block_user_screen_title),
            app.getString(R.string.block_user_screen_subtitle), app.getString(R.string.block_user_button))))

        val button = nodes.first { it.config.getOrNull(SemanticsProperties.TestTag) == "DsButton" }
        button.config[SemanticsActions.OnClick].action!!.invoke()
        var started: Intent? = null
        val until = System.currentTimeMillis() + 5_000
        while (started == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(app).nextStartedActivity
        }
        assertEquals("https://t.me/example_helpdesk", started!!.dataString)
    }
}
