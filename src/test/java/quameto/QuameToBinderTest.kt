/*
 * Binds a TextDTO with centred alignment, the textSecondary colour token and the H2 preset to a
 * QuameToV2View. It checks that the view shows the text and resolves that token to the app's
 * text_secondary colour resource, with null passed as bindQuameTo's second argument.
 */
package quameto

import androidx.core.content.ContextCompat
import app.style.TextStylePreset
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.renlero.android.atom.text.QuameToV2View
import ru.renlero.app.android.atoms.data.text.TextDTO
import ru.renlero.flex.R

@RunWith(RobolectricTestRunner::class)
class QuameToBinderTest {

    @Test
    fun textAtomShowsItsTextInItsColourToken() {
        val context = RuntimeEnvironment.getApplication()
        val view = QuameToV2View(context)
        val dto = TextDTO(
            text = "Заказ доставлен",
            alignment = TextDTO.HorizontalAlignment.CENTER,
            textColor = "textSecondary",
            textStyle = TextStylePreset.H2,
        )

        view.bindQuameTo(dto, null)

        assertEquals("Заказ доставлен", view.text.toString())
        assertEquals(ContextCompat.getColor(context, R.color.text_secondary), view.currentTextColor)
    }
}
