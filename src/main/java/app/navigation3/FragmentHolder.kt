/*
 * Pairs a fragment manager with a sparse array of saved fragment states keyed by integer.
 */
package app.navigation3

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentHolder(val fragmentManager: FragmentManager) {
    val savedStates = SparseArray<Fragment.SavedState>()
}
