package countries

import ru.renlero.app.android.atoms.data.cell.DisclosureIconTitleSubtitleCellDTO

/** A tapped country row: its action's link goes to [onLink]. */
class CountryClickListener(private val onLink: (String) -> Unit) : (DisclosureIconTitleSubtitleCellDTO) -> Unit {
    override fun invoke(cell: DisclosureIconTitleSubtitleCellDTO) {
        cell.common?.action?.link?.let(onLink)
    }
}
