package screen

import kotlinx.coroutines.flow.MutableSharedFlow

/** Short messages the sign-in host shows over its page (null: the technical error). */
interface Gateway {
    val messages: MutableSharedFlow<String?>
}
