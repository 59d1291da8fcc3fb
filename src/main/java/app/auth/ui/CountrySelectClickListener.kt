/*
 * On click, launches ShowCountrySelectLambda in the view model scope when the entry input has a
 * country selector; otherwise it does nothing.
 */
package app.auth.ui

import android.view.View
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal class CountrySelectClickListener(private val host: ContextProvider) : View.OnClickListener {
    override fun onClick(v: View?) = with(host.requireViewModel()) {
        val countrySelect = entry()?.input?.countrySelect
        if (countrySelect != null) {
            // The same flow goes to the effect and to the lambda, which links the selector to the
            // code that handles its result.
            val selection = MutableSharedFlow<Any>()
            val effect = EntryEffect.ShowCountryCodeSelector(selection)
            scope.launch(block = ShowCountrySelectLambda(this, effect, countrySelect, selection))
        }
    }
}
