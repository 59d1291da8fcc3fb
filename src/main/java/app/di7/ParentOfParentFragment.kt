/*
 * Returns the fragment's grandparent on each call; requireParentFragment throws
 * IllegalStateException when either level has no parent.
 */
package app.di7

import androidx.fragment.app.Fragment

internal class ParentOfParentFragment(val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment.requireParentFragment().requireParentFragment()
    }
}
