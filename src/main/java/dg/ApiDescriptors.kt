package dg

import app.text.style.TitleSubtitleWrapperPreset
import ru.renlero.android.cell.icon.IconTitleSubtitleCellPreset

/** The icon cell layouts that server presets name: a 16dp (48px) gap after the icon, a 56dp (168px) high cell. */
object ApiDescriptors {
    val defaultDescriptor = IconTitleSubtitleCellPreset(
        IconTitleSubtitleCellPreset.IconPreset(null),
        TitleSubtitleWrapperPreset(),
        gap = 48,
        minHeight = 168,
    )
}
