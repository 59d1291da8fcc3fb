@file:JvmName("ColorText")

package indicator

import androidx.compose.ui.graphics.Color

/** Color's own text for a packed color value, for Java code that cannot call Color's value-class members. */
fun colorText(value: Long): String = Color(value.toULong()).toString()
