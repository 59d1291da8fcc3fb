package htmlparser

import androidx.core.text.HtmlCompat
import text.TextValue

/** Reads the service's HTML strings as rich text. */
object HtmlDecoders {
    object StringDecoder {
        /** [flags] are HtmlCompat's FROM_HTML flags. */
        fun decode(flags: Int, html: String): TextValue = HtmlCompat.fromHtml(html, flags)
    }
}
