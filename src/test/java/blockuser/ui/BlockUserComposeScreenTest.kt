/*
 * Drives the Compose block screen through a started app under Robolectric. It turns the new-design
 * navigation flag on, registers an activity for the help-desk view intent, and launches the main
 * activity with the block extra. It then waits for the ComposeView to hold its composition and
 * collects every semantics node to check the three strings. Last, it clicks the node tagged
 * DsButton and pumps the main looper until a started activity's intent appears.
 */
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.renlero.flex.R
import ru.renlero.flex.OzonFlexApp
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences
import start.StartedApp

/** The Compose blocked-user screen (the new design's flag on), opened as the ban opens it: it shows the ban and its button opens the help desk. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OzonFlexApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BlockUserComposeScreenTest {

    @get:Rule
    val start = StartedApp()

    /**
     * Collects the tree depth-first, each node before its children, so every node reached from the
     * root appears once in the list.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    @Test
    fun screenShowsTheBanAndItsButtonOpensTheHelpDesk() {
        val app = start.app
        // The flag is set before the launch, so it is already on when the block screen is opened.
        DebugSharedPreferences(app).debugNewDesignNavigationFlag.value = true
        val helpDesk = Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_helpdesk"))
        // Registers an activity that resolves this exact intent, so a package-manager lookup for
        // it finds a handler instead of none.
        shadowOf(app.packageManager).addResolveInfoForIntent(helpDesk, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" }
        })
        val host = start.launch(Intent("ru.renlero.flex.MAIN_ACTIVITY").putExtra("ACTION_BLOCK_USER", true))
        // The ComposeView gets its one child only once its content is set; reading it earlier
        // would find no child to cast below.
        start.waitFor("the block screen") { host.findViewById<ComposeView>(R.id.block_user_compose_view)?.childCount == 1 }
        val compose = host.findViewById<ComposeView>(R.id.block_user_compose_view)!!
        // The ComposeView's child is the composition root, which as RootForTest exposes its
        // semantics owner; the unmerged tree keeps each text on its own node rather than merged
        // into a parent.
        val nodes = ((compose.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode).all()
        // Text is a list of annotated strings per node; nodes without it add nothing through
        // orEmpty.
        val texts = nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        assertTrue(texts.containsAll(listOf(app.getString(R.string.block_user_screen_title),
            app.getString(R.string.block_user_screen_subtitle), app.getString(R.string.block_user_button))))

        val button = nodes.first { it.config.getOrNull(SemanticsProperties.TestTag) == "DsButton" }
        // Calls the click action directly, with no touch event; the !! fails only if the tagged
        // node has no click handler.
        button.config[SemanticsActions.OnClick].action!!.invoke()
        var started: Intent? = null
        // The start may be posted to the main looper, so the loop idles it and polls the shadow
        // application's started-activity queue for up to 5 s of wall time.
        val until = System.currentTimeMillis() + 5_000
        while (started == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(app).nextStartedActivity
        }
        // started!! throws if nothing was started within the 5 s, before the data string is
        // compared.
        assertEquals("https://t.me/example_helpdesk", started!!.dataString)
    }
}
