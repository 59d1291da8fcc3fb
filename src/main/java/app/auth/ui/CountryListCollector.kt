/*
 * Fills the country code sheet from a flow of results. A Failed result closes the sheet. Each
 * Loaded result adds a title header and dividers to the list, sets its background, and replaces
 * the adapter's rows with one disclosure cell per country. The spacing values come from
 * AuthEventCollector, which padded the list with the same amounts.
 */
package app.auth.ui

import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import atomtext.toAtomText
import countries.CountryListAdapter
import countries.DividerItemDecorator
import countries.HeaderDecorator
import app.auth.ui.EntryEffect.ShowCountryCodeSelector.CountryCodeResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.renlero.app.android.atoms.data.AtomActionDTO
import ru.renlero.app.android.atoms.data.cell.CommonCellSettings
import ru.renlero.app.android.atoms.data.cell.DisclosureIconTitleSubtitleCellDTO
import ru.renlero.app.android.atoms.data.common.CommonAtomIconDTO
import ru.renlero.app.android.atoms.data.common.CommonAtomLabelDTO
import ru.renlero.flex.R
import sheet.SheetView

internal class CountryListCollector(
    private val flow: Flow<CountryCodeResult>,
    private val sheet: SheetView,
    private val recyclerView: RecyclerView,
    private val adapter: CountryListAdapter,
    private val context: android.content.Context,
    private val systemBars: Int,
    private val additionalPaddingBottom: Int,
    private val sheetTitleHeight: Int
) {

    /**
     * Runs until the flow completes or the collecting coroutine is cancelled; one binder handles
     * every emitted result.
     */
    internal suspend fun collect() {
        flow.collect(
            CountryListBinder(
                sheet = sheet,
                recyclerView = recyclerView,
                adapter = adapter,
                context = context,
                systemBars = systemBars,
                sheetTitleHeight = sheetTitleHeight,
                additionalPaddingBottom = additionalPaddingBottom
            ),
        )
    }

    private class CountryListBinder(
        private val sheet: SheetView,
        private val recyclerView: RecyclerView,
        private val adapter: CountryListAdapter,
        private val context: android.content.Context,
        private val systemBars: Int,
        private val sheetTitleHeight: Int,
        private val additionalPaddingBottom: Int
    ) : FlowCollector<CountryCodeResult> {
        override suspend fun emit(value: CountryCodeResult) {
            when (value) {
                // A failed load leaves nothing to show, so the sheet is closed.
                CountryCodeResult.Failed -> sheet.dismiss()
                is CountryCodeResult.Loaded -> with(value.data) {
                    // navBar and countrySelect are read from the loaded data through the with
                    // block.
                    val title = navBar.title
                    val titleView = AppCompatTextView(context).apply {
                        // The header is 62dp tall, as passed in. With 24dp top padding and 18dp
                        // bottom padding, 20dp remain for the text.
                        layoutParams =
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                systemBars
                            )
                        setPadding(
                            0,
                            additionalPaddingBottom,
                            0,
                            sheetTitleHeight
                        )
                        gravity = Gravity.CENTER
                        setBackgroundResource(R.color.layer_floor_2)
                        setTextAppearance(R.style.OzonTextAppearance_CompactControl_500medium)
                        text = title
                    }
                    // The title view is never added to a layout; it reaches the list only through
                    // HeaderDecorator.
                    recyclerView.addItemDecoration(
                        DividerItemDecorator(
                            context
                        )
                    )
                    recyclerView.addItemDecoration(
                        HeaderDecorator(
                            titleView
                        )
                    )
                    // The list and the header share the same layer colour, so the header blends
                    // with the rows behind it.
                    recyclerView.setBackgroundResource(R.color.layer_floor_2)
                    // One cell per country; the selected one gets a check icon
                    val cells = countrySelect.map { select ->
                        DisclosureIconTitleSubtitleCellDTO(
                            DisclosureIconTitleSubtitleCellDTO.Preset.DEFAULT,
                            CommonCellSettings(
                                action = AtomActionDTO(AtomActionDTO.Type.CUSTOM, select.link),
                                trackingInfo = null,
                                testInfo = null
                            ),
                            CommonAtomLabelDTO(select.title.toAtomText()),
                            null,
                            if (select.isSelected) CommonAtomIconDTO("ic_m_check", "graphicTertiary") else null,
                            null
                        )
                    }
                    // Each cell carries its country's link as a CUSTOM action and shows the title,
                    // with a check icon only on the selected entry. The whole list is replaced, so
                    // a later Loaded result overwrites earlier rows rather than appending to them.
                    adapter.items = cells
                    // notifyDataSetChanged rebinds every row because the new list is swapped in
                    // without computing a diff.
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

}
