/*
 * Fills a posting card from a PictureUi: a tinted status badge, dimension and weight texts, an
 * optional group id row, and a name with an image. The image comes from a local resource or a
 * remote URL. The constructor sets fixed padding and reads a boolean attribute that decides
 * whether the card draws its own border. setInfo may be called again for a new item and overwrites
 * the fields it sets.
 */
package ru.renlero.flex.tasks.presentation.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.datastore.preferences.protobuf.ImageLoader
import ui.binding.ViewPostingInfoBinding
import cyrevex.PictureUi
import cyrevex.PictureUi.LocalPictureUi
import cyrevex.PictureUi.RemotePictureUi
import app.rx2.getColor
import app.rx2.getDimensionPixelSize
import extensions.getDrawable
import app.rx2.layoutInflater
import app.rx2.tint
import ru.renlero.flex.R
import app.transform.Transformation

class PostingInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    val binding = ViewPostingInfoBinding.inflate(layoutInflater, this)

    init {
        val paddingTop = getDimensionPixelSize(R.dimen.padding_16dp, context)
        val paddingBottom = getDimensionPixelSize(R.dimen.padding_24dp, context)
        val paddingHorizontal = getDimensionPixelSize(R.dimen.padding_16dp, context)
        setPadding(paddingHorizontal, paddingTop, paddingHorizontal, paddingBottom)
        // Index 0 of the PostingInfoView styleable is read as the standalone flag, defaulting to
        // false; the typed array is recycled right after reading.
        val arr = getContext().obtainStyledAttributes(attrs, R.styleable.PostingInfoView)
        // This runs after the superclass constructor, so false here replaces any background that
        // construction set with null.
        setStandalone(arr.getBoolean(0, false))
        arr.recycle()
    }

    fun setInfo(info: PictureUi) {
        binding.viewStatus.run {
            val statusTextRes = info.shortLabel
            val color = getColor(info.colorResId, context)
            isAllCaps = false
            // The badge's existing background drawable is tinted with the item's colour instead of
            // being replaced.
            background.tint(color)
            typeface = Typeface.DEFAULT
            // -1 means there is no status to show
            val isStatusVisible = statusTextRes != -1
            visibility = if (isStatusVisible) View.VISIBLE else View.GONE
            if (isStatusVisible) {
                setText(statusTextRes)
            }
        }

        val dimensions = info.dimensions
        with(binding) {
            textDimensionsValue.text = dimensions.sizeCmText
            textWeightValue.text = dimensions.weigthKgText
        }

        with(binding) {
            val caption = info.caption
            // The row is hidden when the caption is null or empty, but its text is still assigned.
            groupId.visibility =
                if (caption.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            textGroupIdValue.text = caption
            textGroupIdTitle.text =
                resources.getString(if (info.isEnabled) {
                    R.string.delivery_posting_info_tare_box_id_title
                } else {
                    R.string.delivery_posting_info_order_id_title
                })
        }

        // PictureUi values of any other subtype leave the name and the image as they were from the
        // previous call.
        if (info is LocalPictureUi) {
            binding.textName.text = info.fileName
            binding.imagePicture.setImageResource(info.placeholderRes)
        } else if (info is RemotePictureUi) {
            binding.textName.text = info.displayName
            // Remote pictures load asynchronously, with rounded corners, a cross-fade and a
            // placeholder drawable until the image arrives.
            ImageLoader.setImage(
                view = binding.imagePicture,
                picture = info.pictureUrl,
                transformations = listOf(Transformation.Rounded),
                placeholderId = R.drawable.ic_do_not_disturb,
                withCrossFade = true
            )
        }
    }

    /**
     * True draws the border rectangle; false removes the background completely rather than
     * restoring a default.
     */
    fun setStandalone(value: Boolean) {
        val backgroundDrawable = if (value) getDrawable(R.drawable.bg_border_rectangle, context) else null
        background = backgroundDrawable
    }

    fun getTitleView(): TextView {
        return binding.textName
    }

}
