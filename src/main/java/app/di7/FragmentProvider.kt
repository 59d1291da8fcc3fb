/*
 * Returns the wrapped Fragment, typed as Any, each time it is invoked.
 */
package app.di7

import androidx.fragment.app.Fragment

internal class FragmentProvider(val fragment: Fragment) : () -> Any {

    override fun invoke(): Any = fragment
}
