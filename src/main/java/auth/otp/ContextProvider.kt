package auth.otp

import android.text.TextWatcher
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.MutableStateFlow
import ui.input.GuardedTextWatcher

/**
 * The sign-in code screen's fragment. It holds the watcher of its code field, which the code
 * collectors pause while they write into the field.
 */
open class ContextProvider : Fragment() {
    val textWatcherState = MutableStateFlow<TextWatcher?>(null)

    val textWatcher: GuardedTextWatcher
        get() = textWatcherState.value as GuardedTextWatcher
}
