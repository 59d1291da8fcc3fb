/*
 * Describes a disclaimer block with body text, an optional icon, a background colour and optional
 * buttons. Moshi reads it from JSON, and Android passes it between components as a Parcelable.
 * Every nested type is also Parcelable and JSON-readable, so the whole tree can be parcelled or
 * parsed in one pass. Only the body text has a custom parcel format: it is written as HTML and
 * rebuilt into a TextValue on read, so any styling HTML can express survives the round trip.
 */
package ru.renlero.id.common.disclaimer

import android.os.Parcel
import android.os.Parcelable
import android.text.Html
import com.squareup.moshi.JsonClass
import androidx.core.text.HtmlCompat
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import ru.renlero.app.android.atoms.data.AtomActionDTO
import ru.renlero.app.android.atoms.data.button.Icon
import spannable.TextValue
import spannable.toTextValue

@Parcelize
@JsonClass(generateAdapter = true)
data class DisclaimerDTO(
    val body: DisclaimerBodyDTO,
    val icon: Icon?,
    val backgroundColor: String?,
    val buttons: List<DisclaimerButtonDTO>?
): Parcelable {

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class DisclaimerBodyDTO(
        val text: TextValue
    ): Parcelable {
        // The text is stored in the parcel as HTML behind a presence flag.
        private companion object : Parceler<DisclaimerBodyDTO> {
            override fun DisclaimerBodyDTO.write(parcel: Parcel, flags: Int) {
                val value: TextValue? = text
                if (value == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeString(Html.toHtml(value, 1))
                }
            }

            /**
             * Reads the presence flag first, in the same order write uses, and reads the HTML
             * string only when the flag is nonzero. Trailing newline characters are trimmed from
             * the parsed text before it is wrapped back into a TextValue.
             */
            override fun create(parcel: Parcel): DisclaimerBodyDTO {
                val value: TextValue? = if (parcel.readInt() == 0) {
                    null
                } else {
                    val source = requireNotNull(parcel.readString())
                    HtmlCompat.fromHtml(source, 63).trimEnd('\n').toTextValue()
                }
                return DisclaimerBodyDTO(text = value!!)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class DisclaimerButtonDTO(
        val text: String,
        val action: AtomActionDTO?
    ): Parcelable

}
