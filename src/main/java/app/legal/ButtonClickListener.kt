/*
 * Forwards every click, whatever view sent it, to the fragment's view model as
 * ScreenState.Content.
 */
package app.legal

import android.view.View

internal class ButtonClickListener(
    private val fragment: SettingsFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.viewModel.onEvent(
            ScreenState.Content.instance
        )
    }
}
