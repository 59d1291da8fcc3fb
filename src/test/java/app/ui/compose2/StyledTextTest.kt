/*
 * Hosts Compose content in a ComposeView on a Robolectric test activity and lets the main looper
 * run the composition. Each test then reads values captured while composing, or searches the
 * semantics tree. The first test records, for each theme, the named primary text colour next to
 * the content colour DsTheme provides. It then finds the sample text's node and checks its test
 * tag and the colour its text layout was built with. The second test flips a state that drives
 * darkTheme and checks that the colours already composed follow the switch.
 */
package app.ui.compose2

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import app.ui.compose.DsTheme
import app.ui.compose.getColors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.renlero.flex.base.presentation.base.BaseMvpFragmentTest

@RunWith(RobolectricTestRunner::class)
class StyledTextTest {

    /**
     * Flattens a semantics subtree depth-first, each node before its children, so one single{}
     * search covers every node however deeply it is nested.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    @Test
    fun textIsDrawnInTheThemesSecondaryToneAndPrimaryIsTheContentColourInBothThemes() {
        val activity = Robolectric.buildActivity(BaseMvpFragmentTest.HostActivity::class.java).setup().get()
        // Keyed by the darkTheme flag; each value pairs the raw Long the colour set stores with
        // the Color the theme provides as content colour.
        val primary = mutableMapOf<Boolean, Pair<Long, Color>>()
        val view = ComposeView(activity)
        view.setContent {
            for (dark in listOf(true, false)) {
                // These assignments run during composition, so the map fills only once the looper
                // below has been idled.
                DsTheme(darkTheme = dark) { primary[dark] = getColors().text.primary to LocalContentColor.current }
            }
            // Composed in the light theme, so the colour expected at the end belongs to the light
            // theme.
            DsTheme(darkTheme = false) { StyledText("Нет заданий на сегодня") }
        }
        activity.setContentView(view)
        // Runs the pending main-thread work, which includes the first composition; without it the
        // map stays empty and getValue throws.
        ShadowLooper.idleMainLooper()

        // The named primary text tone is the one the theme lays as the default content colour.
        for (dark in listOf(true, false)) {
            val (named, content) = primary.getValue(dark)
            // The stored Long goes through Color's ULong constructor, which takes Compose's packed
            // colour value rather than an ARGB int, so this holds only if the colour set keeps
            // colours in that packed form.
            assertEquals(content, Color(named.toULong()))
        }
        // The text goes through DsText, in the secondary text tone.
        val node = (view.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode.all()
            .single { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Нет заданий на сегодня" }
        // listOfNotNull turns a missing tag into an empty list, so a failure reports the absent
        // tag instead of a null.
        assertEquals(listOf("DsText"), listOfNotNull(node.config.getOrNull(SemanticsProperties.TestTag)))
        val layouts = mutableListOf<TextLayoutResult>()
        // The action appends the node's current layout to the given list; single() below fails if
        // none or more than one comes back.
        node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        // Reads the colour from the style the layout was built with, not from pixels.
        assertEquals(Color(0xFF707070), layouts.single().layoutInput.style.color)
    }

    @Test
    fun switchingToTheDarkThemeRecoloursTheContentItAlreadyShows() {
        val activity = Robolectric.buildActivity(BaseMvpFragmentTest.HostActivity::class.java).setup().get()
        // Read inside the third DsTheme call, so writing it recomposes only that block.
        val dark = mutableStateOf(false)
        val seen = mutableMapOf<String, Long>()
        val view = ComposeView(activity)
        view.setContent {
            DsTheme(darkTheme = true) { seen["dark"] = getColors().text.primary }
            DsTheme(darkTheme = false) { seen["light"] = getColors().text.primary }
            // the provided styles stay one instance: a switch reaches content only by their colours being copied
            DsTheme(darkTheme = dark.value) { seen["switched"] = getColors().text.primary }
        }
        activity.setContentView(view)
        ShadowLooper.idleMainLooper()
        // The state starts false, so the switched block must match the light probe.
        assertEquals(seen["light"], seen["switched"])

        dark.value = true
        // Writing the state only schedules recomposition; idling runs it before the map is read
        // again.
        ShadowLooper.idleMainLooper()
        assertEquals(seen["dark"], seen["switched"])
    }
}
