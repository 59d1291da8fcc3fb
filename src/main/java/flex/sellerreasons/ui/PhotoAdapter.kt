/*
 * Shows a grid of photo strings behind a leading empty slot that is used to add a new photo, and
 * sends taps to two callbacks. setItems puts an empty string in front of the caller's list, so
 * position 0 is always the add slot and real photos start at 1. bind uses the holder's position
 * for three things: it hides the delete button at 0, lets a root tap at 0 call onAddPhotoClick,
 * and lets a delete-button tap pass the string at that position to onPhotoClick. View holders are
 * built by looking up each required child view by id, and the method throws if any is missing.
 */
package flex.sellerreasons.ui

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BaseListAdapter
import app.rx2.clicks
import app.rx2.layoutInflater
import databinding.PhotoItemBinding
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.view.image.ImagePickerPlaceholder
import androidx.viewbinding.ViewBindings as ViewFinder

class PhotoAdapter : BaseListAdapter<String>() {

    /**
     * Called from the delete button with the string at the tapped position, never with the empty
     * add-slot string, because that slot hides its button.
     */
    var onPhotoClick: ((String) -> Unit)? = null
    var onAddPhotoClick: (() -> Unit)? = null

    override fun getDiffCallback(oldItems: ArrayList<String>, newItems: List<String>): DiffUtil.Callback {
        return StringDiffCallback(oldItems, newItems)
    }

    // The first item is an empty slot that adds a new photo
    override fun setItems(items: List<String>) {
        // Callers pass only real photos, since the empty string is added again on every call; for
        // example, ["a","b"] is stored as ["","a","b"], so "a" sits at position 1.
        super.setItems(listOf("") + items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.layoutInflater.inflate(R.layout.item_reason_photo, parent, false)
        // Id of the child view looked up last, reported when it is missing
        var missingId = R.id.button_delete_photo
        // The lookups run in a fixed order, and missingId is updated before each one, so the
        // exception names the first view that is absent.
        val buttonDeletePhoto =
            ViewFinder.findChildViewById(view, R.id.button_delete_photo) as AppCompatImageView?
        if (buttonDeletePhoto != null) {
            missingId = R.id.image_holder_photo
            val imageHolderPhoto =
                ViewFinder.findChildViewById(view, R.id.image_holder_photo) as ImagePickerPlaceholder?
            if (imageHolderPhoto != null) {
                // The inflated root serves both as the binding's root and as its layoutRoot click
                // target.
                val layoutRoot = view as ConstraintLayout
                val binding = PhotoItemBinding(layoutRoot, buttonDeletePhoto, imageHolderPhoto, layoutRoot)
                return PhotoViewHolder(binding)
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    inner class PhotoViewHolder(binding: PhotoItemBinding) :
        BindingViewHolder<PhotoItemBinding, String>(binding) {

        override fun bind(model: String) {
            binding.apply {
                imageHolderPhoto.loadImage(model, false)

                // Position 0 is the add slot, which has no photo to delete.
                buttonDeletePhoto.visibility = if (bindingAdapterPosition != 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                addDisposables(
                    layoutRoot.clicks {
                        // Root taps on real photo rows do nothing; only the add slot reacts.
                        if (bindingAdapterPosition == 0) {
                            onAddPhotoClick?.invoke()
                        }
                    },
                    buttonDeletePhoto.clicks {
                        // While the holder is detached or has a pending layout, the position is
                        // NO_POSITION (-1), and getItem(-1) would fail.
                        if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@clicks
                        onPhotoClick?.invoke(getItem(bindingAdapterPosition))
                    }
                )
            }
        }
    }
}
