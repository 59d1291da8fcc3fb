/*
 * Shows a list of PictureUi items, each in a view holder inflated from item_delivery_content_info.
 * Clicks on an item's name view go to the constructor callback with that item's title text,
 * stripped of whitespace.
 */
package ru.renlero.flex.tasks.presentation.clientdelivery.contentinfo

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BaseListAdapter
import cyrevex.PictureUi
import app.rx2.clicks2
import app.rx2.layoutInflater
import ru.renlero.flex.R
import ui.binding.PostingInfoBinding

class CyreVexAdapter(onTitleCopyClick: (CharSequence) -> Unit) :
    BaseListAdapter<PictureUi>() {

    private val titleCopyListener = onTitleCopyClick

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored, so every row uses the same layout. It is inflated with attachToRoot
        // false because the RecyclerView attaches rows itself.
        return ContentViewHolder(
            PostingInfoBinding.bind(
                parent.layoutInflater.inflate(
                    R.layout.item_delivery_content_info,
                    parent,
                    false
                )
            )
        )
    }

    inner class ContentViewHolder(binding: PostingInfoBinding) : BindingViewHolder<PostingInfoBinding, PictureUi>(binding) {
        override fun bind(model: PictureUi) {
            with(binding) {
                postingInfo.setInfo(model)
                // The click subscription is handed to addDisposables on each bind. What happens to
                // it then is decided by BindingViewHolder.
                addDisposables(
                    postingInfo.binding
                        .textName
                        .clicks2 {
                            // The \s regex removes every whitespace character, so a title shown as
                            // "AB 12 3" is passed on as "AB123".
                            titleCopyListener(
                                postingInfo.getTitleView().text.replace("""\s""".toRegex(), "")
                            )
                        }
                )
            }
        }
    }
}
