/*
 * Checks how QuameToV2View ellipsizes single-line text under Robolectric's native graphics mode,
 * so measuring uses real text widths. Text goes in through setTextWithParams with END truncation,
 * and measuring with an AT_MOST width decides what the TextView displays. Read through the
 * TextView cast, text is the displayed string; read through the view's own text property, it must
 * still be the full original.
 */
package ru.renlero.android.atom.text

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View.MeasureSpec
import android.view.ViewGroup.LayoutParams
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QuameToV2ViewTest {

    @Test
    fun longTextIsEllipsizedToTheWidthAndKeptWhole() {
        val view = QuameToV2View(RuntimeEnvironment.getApplication())
        view.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        view.maxLines = 1
        val full = "Доставка по адресу: улица Первая, дом 1, подъезд 2, этаж 3, квартира 45, домофон 45К"
        view.setTextWithParams(SpannableStringBuilder(full), TextUtils.TruncateAt.END, 0, 0)

        // Measuring twice at the same 200 px limit checks that a second pass over already
        // shortened text still leaves one prefix plus a single ellipsis.
        repeat(2) {
            view.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED)
        }

        val shown = (view as TextView).text.toString()
        assertTrue(shown, shown.endsWith("…") && shown.length < full.length)
        // Dropping the trailing ellipsis must leave an exact prefix of the full text, so nothing
        // is cut from the middle.
        assertTrue(shown, full.startsWith(shown.dropLast(1)))
        assertEquals(full, view.text.toString())
    }

    @Test
    fun ellipsizedTextIsShownWholeOnceItFits() {
        val view = QuameToV2View(RuntimeEnvironment.getApplication())
        view.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        view.maxLines = 1
        val full = "Доставка по адресу: улица Первая, дом 1"
        view.setTextWithParams(SpannableStringBuilder(full), TextUtils.TruncateAt.END, 0, 0)

        view.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED)
        // The wider second measure must restore the whole text, so the view has to keep the
        // original rather than only the copy shortened in the 100 px pass.
        view.measure(MeasureSpec.makeMeasureSpec(5000, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED)

        assertEquals(full, (view as TextView).text.toString())
    }
}
