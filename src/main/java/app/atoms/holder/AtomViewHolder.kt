/*
 * Binding an item notifies an attach-aware ancestor and then calls dispatchAction, but only once
 * the item view is attached to a window. A view that is already attached gets both steps at once.
 * Otherwise a listener waits for the first attach, removes itself and runs the same two steps.
 */
package app.atoms.holder

import android.view.View
import androidx.core.view.ViewCompat
import app.action.BaseAtomViewHolder
import ru.renlero.app.android.atoms.data.AtomDTO
import widget.AttachAwareView

@Suppress("UNCHECKED_CAST")
abstract class AtomViewHolder<DTO: AtomDTO, V: View>(containerView: View) :
    BaseAtomViewHolder<DTO, Any>(containerView) {

    /**
     * The cast is unchecked because V is erased at runtime, so a container of the wrong type fails
     * only where itemView is used as V.
     */
    val itemView: V = containerView as V

    override fun bindItem(item: DTO) {
        if (ViewCompat.isAttachedToWindow(itemView)) {
            dispatchAttachedToWindow(itemView, this)
            dispatchAction()
        } else {
            // Each bind made while the view is detached adds its own listener, and each of those
            // listeners dispatches once on the next attach.
            itemView.addOnAttachStateChangeListener(AttachStateListener(itemView, this))
        }
    }

    class AttachStateListener(
        private val target: View,
        private val holder: AtomViewHolder<*, *>,
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
            // The listener is removed before dispatching, so the steps run on the first attach
            // only and not on later reattachments.
            target.removeOnAttachStateChangeListener(this)
            dispatchAttachedToWindow(view, holder)
            holder.dispatchAction()
        }

        override fun onViewDetachedFromWindow(view: View) = Unit
    }

    companion object {
        // Notifies the nearest attach-aware ancestor above the view's direct parent.
        @JvmStatic
        fun dispatchAttachedToWindow(view: View, viewHolder: AtomViewHolder<*, *>) {
            var parentView = view.parent as? View
            // The walk stops without notifying anyone once it reaches a parent that isn't a View.
            while (parentView != null) {
                parentView = parentView.parent as? View
                if (parentView is AttachAwareView) {
                    parentView.notifyChildAttached()
                    break
                }
            }
        }
    }
}
