package views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import app.clients.DisclosureIconTitleSubtitleWrapperPreset
import app.clients.ClientRegistry
import cellview.AbstractCellView
import dimens.dpToPx
import ru.renlero.android.cell.icon.IconTitleSubtitleCellView

/** An icon cell ([mainView]) with a disclosure image (an arrow that opens more) at its end ([addonView]). */
class DisclosureCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AbstractCellView(context, attrs) {

    val mainView = IconTitleSubtitleCellView(context)

    val addonView = AppCompatImageView(context)

    init {
        gravity = Gravity.CENTER_VERTICAL
        addView(mainView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(addonView)
        setPreset(ClientRegistry.defaultClient)
    }

    fun setPreset(preset: DisclosureIconTitleSubtitleWrapperPreset) {
        mainView.setPreset(preset.iconTitleSubtitleWrapperPreset)
        val size = preset.disclosureAddonWrapperPreset.imageSize.dpToPx()
        addonView.layoutParams = LayoutParams(size, size).apply { marginStart = preset.disclosureAddonWrapperPreset.mainAddonSettings.gap }
    }

    fun setDisclosureIcon(resId: Int?) {
        if (resId == null) addonView.setImageDrawable(null) else addonView.setImageResource(resId)
    }

    fun setDisclosureVisible(visible: Boolean) {
        addonView.isVisible = visible
    }
}
