/*
 * Fills the shell's content container with a child fragment of the given class, passing it this
 * sheet's arguments.
 */
package app.dialog

import androidx.fragment.app.Fragment
import kotlin.reflect.KClass
import kotlin.reflect.full.createInstance
import ru.renlero.flex.R
import extensions.logTag as tagOf

abstract class FragmentContentBottomSheet(private val fragmentClass: KClass<out Fragment>) :
    BaseBottomSheetFragment() {

    final override fun setupContent() {
        childFragmentManager?.run {
            beginTransaction().run {
                val args = arguments
                // An existing child fragment, such as one restored by the manager, is reused as
                // is; only a new instance gets the arguments.
                val fragment: Fragment =
                    childFragmentManager.fragments.firstOrNull() ?: fragmentClass.createInstance()
                        .apply { arguments = args }
                replace(R.id.layout_content, fragment, fragment.tagOf())
                commit()
            }
        }
    }
}
