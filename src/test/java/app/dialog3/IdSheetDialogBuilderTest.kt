/*
 * Builds an IdSheetDialogBuilder on a real Robolectric activity with only a title and submit
 * button data, then shows the inflated holder and inspects its fragment's views. The title text,
 * the submit button's label and the hidden cancel button are checked, and a tap on submit must
 * call the handler with the holder that inflateDialog returned.
 */
package app.dialog3

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import app.dialog.DialogContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.renlero.android.atom.text.QuameToV2View
import ru.renlero.android.controls.button.ButtonView
import ru.renlero.flex.R
import start.tap

@RunWith(RobolectricTestRunner::class)
class IdSheetDialogBuilderTest {

    @Test
    fun sheetShowsTitleAndSubmitButtonWhoseClickReachesTheHandler() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var clicked: dialogcontent.Dialog? = null
        val holder = IdSheetDialogBuilder(activity).apply {
            title = "Войти как Иван?"
            // The handler stores what it receives; the last assertion expects that to be the
            // holder itself.
            submitButtonData = DialogContent.DialogData("Войти") { clicked = it }
        }.inflateDialog()

        holder.show()
        // Idling the main looper runs the work show() posted, so the fragment is added and its
        // content view exists before the checks.
        ShadowLooper.idleMainLooper()

        val root = holder.fragment.contentView!!
        assertTrue(holder.fragment.isAdded)
        assertEquals("Войти как Иван?", root.findViewById<QuameToV2View>(R.id.titleQuameToView)!!.text.toString())
        val submit = root.findViewById<ButtonView>(R.id.submitButton)!!
        assertEquals("Войти", submit.titleText)
        // No cancel data is set, so the cancel button must not be visible.
        assertFalse(root.findViewById<ButtonView>(R.id.cancelButton)!!.isVisible)
        tap(submit)
        assertSame(holder, clicked)
    }
}
