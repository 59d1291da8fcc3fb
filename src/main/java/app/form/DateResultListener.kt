/*
 * Passes a date from a fragment result on to the host's view model.
 */
package app.form

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

internal class DateResultListener(private val host: FormsFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // Without a date string in the bundle, no event is sent.
        bundle.getString("EXTRA_KEY_DATE")?.let {
            host.viewModel.handleEvent(FormEvent.OnSelectData(it))
        }
    }
}
