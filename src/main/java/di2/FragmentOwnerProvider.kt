package di2

import androidx.fragment.app.Fragment

/**
 * Owner producer that returns the given fragment.
 */
class FragmentOwnerProvider(private val fragment: Fragment): Function0<Fragment> {
    /**
     * Always the same fragment passed to the constructor.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
