package screen

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the sign-in host shows its loader over the page. */
interface ServiceProvider {
    val loading: MutableStateFlow<Boolean>
}
