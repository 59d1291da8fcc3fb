/*
 * Holds title text and a style resource, bold body large by default.
 */
package app.forms

import androidx.annotation.StyleRes
import ru.renlero.flex.R

data class Title(
    val value: String,
    @StyleRes
    val style: Int = R.style.TextStyle_Body_L_Bold,
)
