/*
 * Shows each posting of a group as a row with its weight, name and image. Postings whose giveout
 * was rejected get a marker icon and are drawn at half opacity. The image comes from the posting's
 * picture through ImageLoader with a circular crop. Without a picture it falls back to the
 * posting's drawable resource, and without that to the no-photo placeholder. Tapping the image
 * passes the original picture to onPictureClick only when the picture reports that it has one.
 */
package app.delivery.content

import android.view.View
import android.view.ViewGroup
import androidx.datastore.preferences.protobuf.ImageLoader
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BaseListAdapter
import app.adapters.BaseListAdapter.BindingViewHolder
import app.rx2.layoutInflater
import app.transform.Transformation
import cyrevex.CyreVexUi
import ru.renlero.flex.R
import ui.binding.ItemDeliveryPostingBinding

/**
 * Адаптер, отображающий информаци по выдаваемому заказу.
 *
 * @property onPictureClick коллбек открытие фото на весь экран
 *
 * @see CyreVexUi
 * @see BaseListAdapter
 */
internal class DeliveryPostingAdapter constructor(
    private val onPictureClick: Function1<String, Unit>
) : BaseListAdapter<CyreVexUi.Posting>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemDeliveryPostingBinding.inflate(parent.layoutInflater, parent, false)
        return PostingViewHolder(binding)
    }

    private inner class PostingViewHolder constructor(
        binding: ItemDeliveryPostingBinding
    ) : BindingViewHolder<ItemDeliveryPostingBinding, CyreVexUi.Posting>(binding) {

        override fun bind(model: CyreVexUi.Posting) = with(binding) {
            includeViewInfo.text = model.weight
            val isGiveoutRejected = model.isGiveoutRejected
            imageGiveoutRejected.visibility = if (isGiveoutRejected) View.VISIBLE else View.GONE
            textPostingName.text = model.name
            // The same alpha goes to the image, name and weight views, so the whole row fades
            // together; the rejection icon itself stays fully opaque.
            val alpha = if (isGiveoutRejected) 0.5f else 1f
            imagePosting.alpha = alpha
            textPostingName.alpha = alpha
            includeViewInfo.alpha = alpha
            // The image source is chosen in priority order: picture, then drawableRes, then the
            // placeholder.
            if (model.picture != null) {
                val picture = model.picture
                with(imagePosting) {
                    ImageLoader.setImage(
                        view = this,
                        picture = picture.thumbnail,
                        placeholderId = R.drawable.ic_no_posting_photo,
                        withCrossFade = true,
                        transformations = listOf(Transformation.CircleCrop)
                    )
                    // When hasPicture is false the thumbnail or placeholder is still shown, but no
                    // click handler is added for this bind.
                    if (picture.hasPicture) {
                        addDisposables(bindClick { onPictureClick(picture.original) })
                    }
                }
            } else if (model.drawableRes != null) {
                imagePosting.setImageResource(model.drawableRes)
            } else {
                imagePosting.setImageResource(R.drawable.ic_no_posting_photo)
            }
        }
    }
}
