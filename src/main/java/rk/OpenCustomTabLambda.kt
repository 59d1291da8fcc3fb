/*
 * Function object that forwards a string to the fragment's openCustomTab.
 */
package rk

import about.AboutFragment

class OpenCustomTabLambda(private val fragment: AboutFragment) : Function1<String, Unit> {
    override fun invoke(text: String) {
        fragment.openCustomTab(text)
    }
}
