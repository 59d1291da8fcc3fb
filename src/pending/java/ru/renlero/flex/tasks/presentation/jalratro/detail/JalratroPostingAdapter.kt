package ru.renlero.flex.tasks.presentation.jalratro.detail

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BaseListAdapter
import app.rx2.getColor
import app.rx2.layoutInflater
import app.posting.util.weightLabel
import ru.renlero.flex.R
import ru.renlero.flex.common.domain.model.jalratro.JalratroPosting
import ru.renlero.flex.tasks.databinding.ItemJalratroPostingBinding

class JalratroPostingAdapter(
    val onJalratroNameCopyClick: (CharSequence) -> Unit
) : BaseListAdapter<JalratroPosting>() {

    // Delivery state texts when true, uncalled-return state texts otherwise
    var directFlow = true

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        PostingViewHolder(
            ItemJalratroPostingBinding.inflate(parent.layoutInflater, parent, false)
        )

    inner class PostingViewHolder(binding: ItemJalratroPostingBinding) :
        BaseListAdapter.BindingViewHolder<ItemJalratroPostingBinding>(binding) {

        override fun bindHolder(model: JalratroPosting) {
            binding.run {
                (model.weightLabel(context)).also {
                    (itemJalratroPostingInfo.root as TextView).text = it
                }
                itemJalratroPostingName.text = model.name
                val stateTextId =
                    if (directFlow) model.state.deliveryTextId else model.state.uncalledReturnTextId
                // This when is exhaustive, so adding a State constant requires choosing an icon
                // here.
                val iconId = when (model.state) {
                    JalratroPosting.State.UNDONE -> R.drawable.ic_posting_ready
                    JalratroPosting.State.DONE -> R.drawable.ic_posting_accepted
                    JalratroPosting.State.PROBLEM -> R.drawable.ic_posting_rejected
                }
                // The label is hidden when the posting is not done. Without this, a recycled row
                // could keep the previous posting's label.
                if (model.isDone) {
                    itemJalratroPostingState.apply {
                        // The text colour comes from the state, so it matches the icon chosen
                        // above.
                        setTextColor(getColor(model.state.colorId, context))
                        setText(stateTextId)
                        visibility = View.VISIBLE
                    }
                } else {
                    itemJalratroPostingState.visibility = View.GONE
                }
                itemJalratroPostingIcon.setImageResource(iconId)
                addDisposables(
                    itemJalratroPostingName.bindClick {
                        // Reads the row's current name text at click time, so the value copied is
                        // the name from the latest bind.
                        onJalratroNameCopyClick(itemJalratroPostingName.text)
                    }
                )
            }
        }
    }

}
