/*
 * Shows seller reject photos in a list. Each row inflates a layout, finds the image placeholder by
 * ID and wraps both in an ImagePickerBinding. PhotoViewHolder.bind then picks a source for each
 * item and loads it. A click on the placeholder passes the chosen source string to
 * photoUrlListener.
 */
package ru.renlero.flex.tasks.presentation.seller.rejectinfo

import app.adapters.BaseListAdapter
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ui.binding.ImagePickerBinding
import app.rx2.layoutInflater
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.view.image.ImagePickerPlaceholder
import ru.renlero.flex.common.domain.model.seller.SellerRejectPhoto

class SellerRejectPhotoAdapter : BaseListAdapter<SellerRejectPhoto>() {
    /**
     * This is read when a click happens, not when a row is bound, so it can be set or replaced
     * after rows are bound. While it is null, clicks do nothing.
     */
    var photoUrlListener: ((String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = parent.layoutInflater
        val view = layoutInflater.inflate(R.layout.item_seller_reject_info_photo, parent, false)
        // The view is looked up by hand instead of through a generated binding. The layout must
        // contain image_holder_photo, and its root must be a ConstraintLayout, or the cast on the
        // return line throws.
        val imageHolderPhoto: ImagePickerPlaceholder? = ViewBindings.findChildViewById(view, R.id.image_holder_photo)
        if (imageHolderPhoto == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.image_holder_photo)
            )
        }
        return PhotoViewHolder(ImagePickerBinding(view as ConstraintLayout, imageHolderPhoto))
    }

    inner class PhotoViewHolder(binding: ImagePickerBinding) : BindingViewHolder<ImagePickerBinding, SellerRejectPhoto>(binding) {
        override fun bind(model: SellerRejectPhoto) {
            val rejectPhoto = model
            val imagePickerBinding = binding

            val url: String
            // A remote photoUrl wins over localPhotoUri. With both empty nothing is loaded and the
            // placeholder is hidden.
            if (rejectPhoto.photoUrl.isNotEmpty()) {
                val imagePicker = imagePickerBinding.imageHolderPhoto
                imagePicker.isVisible = true
                imagePicker.loadImage(rejectPhoto.photoUrl)
                url = rejectPhoto.photoUrl
            } else if (rejectPhoto.localPhotoUri.isNotEmpty()) {
                val imagePicker = imagePickerBinding.imageHolderPhoto
                imagePicker.isVisible = true
                imagePicker.loadImage(rejectPhoto.localPhotoUri, true)
                url = rejectPhoto.localPhotoUri
            } else {
                imagePickerBinding.imageHolderPhoto.isVisible = false
                url = ""
            }
            // The click reports the same string that was loaded. That is photoUrl, or
            // localPhotoUri when photoUrl is empty, or an empty string for a hidden placeholder.
            // The click subscription is handed to addDisposable.
            addDisposable(bindClick(imagePickerBinding.imageHolderPhoto) { photoUrlListener?.invoke(url) })
        }
    }

}
