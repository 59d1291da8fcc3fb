/*
 * Holds one child fragment of the given class in the base sheet's content frame, created by
 * reflection and handed this sheet's arguments.
 */
package ui.bottomsheet

import androidx.fragment.app.Fragment
import app.view.tagFor
import kotlin.reflect.KClass
import kotlin.reflect.full.createInstance
import ru.renlero.flex.R

/**
 * BottomSheetFragment, который отображает хранит единственную "дочку".
 */
abstract class SingleFragmentBottomSheet(
    private val fragmentClass: KClass<out Fragment>
) : BaseBottomSheetFragment() {

    final override fun setupContent() {
        val arguments = arguments
        val childFragments = childFragmentManager.fragments
        // After a recreation, the child restored by the child fragment manager is reused.
        // Otherwise a new instance is built, and createInstance throws unless the class has a
        // constructor that needs no arguments.
        val fragment = childFragments.firstOrNull()
            ?: fragmentClass.createInstance().apply { this.arguments = arguments }
        childFragmentManager.beginTransaction().apply {
            // Using replace rather than add keeps only one child in the frame, even when
            // setupContent runs again.
            replace(R.id.layout_content, fragment, fragment.tagFor)
            commit()
        }
    }
}
