package runtime

import androidx.compose.runtime.MutableState

/** A Compose state that the Java theme palettes hold each colour in, read with getValue(). */
interface ServiceHandle : MutableState<Any?>
