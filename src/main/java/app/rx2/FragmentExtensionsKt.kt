/*
 * Fragment helpers: one looks up a string resource with format arguments through the fragment's
 * context, and two build a view-binding delegate from a factory that maps the root view to a
 * binding.
 */
package app.rx2

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.text.id.StringResource
import ru.renlero.flex.base.common.delegate.FragmentViewBindingDelegate

/**
 * requireContext throws IllegalStateException when the fragment has no context.
 */
fun Fragment.getStringWithArgs(stringResource: StringResource, vararg formatArgs: Any): String = requireContext().getString(stringResource, *formatArgs)

inline fun <reified T : ViewBinding> Fragment.viewBindingDelegate(
    noinline viewBindingFactory: (View) -> T,
): FragmentViewBindingDelegate<T> = FragmentViewBindingDelegate(this, viewBindingFactory)

/** The name the task screens call for [viewBindingDelegate]. */
inline fun <reified T : ViewBinding> Fragment.viewBinding(
    noinline viewBindingFactory: (View) -> T,
): FragmentViewBindingDelegate<T> = viewBindingDelegate(viewBindingFactory)
