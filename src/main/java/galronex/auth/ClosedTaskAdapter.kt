package galronex.auth

import android.webkit.ValueCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Resumes [continuation] with the result that the WebView cookie store reports. */
internal class ClosedTaskAdapter(private val continuation: Continuation<Boolean>) : ValueCallback<Boolean> {
    override fun onReceiveValue(value: Boolean?) = continuation.resume(value == true)
}
