package ru.renlero.flex.commonfeature.presentation.appchooser

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BaseListAdapter
import app.rx2.clicks2
import app.rx2.layoutInflater
import ru.renlero.flex.base.data.model.AppChooserModel
import ru.renlero.flex.commonfeature.databinding.ItemChooserBottomSheetBinding

/** The apps that can open an intent: each row shows the app's icon and label; a tap goes to [onItemClickListener]. */
class AppChooserAdapter : BaseListAdapter<AppChooserModel>() {

    var onItemClickListener: ((AppChooserModel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        AppViewHolder(ItemChooserBottomSheetBinding.inflate(parent.layoutInflater, parent, false))

    inner class AppViewHolder(binding: ItemChooserBottomSheetBinding) :
        BaseListAdapter.BindingViewHolder<ItemChooserBottomSheetBinding, AppChooserModel>(binding) {

        override fun bind(item: AppChooserModel) {
            val packageManager = context.packageManager
            binding.imagePickerIcon.setImageDrawable(item.resolveInfo.loadIcon(packageManager))
            binding.textPickerTitle.text = item.resolveInfo.loadLabel(packageManager)
            addDisposable(binding.root.clicks2 { onItemClickListener?.invoke(item) })
        }
    }
}
