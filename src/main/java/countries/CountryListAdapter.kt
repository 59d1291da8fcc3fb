/*
 * Shows country cells in a RecyclerView. Each row is a text view built in code and bound from the
 * cell at its position, and its tap is wired to the listener.
 */
package countries

import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import ru.renlero.app.android.atoms.data.cell.DisclosureIconTitleSubtitleCellDTO
import units.dp

/** The country list of the phone's country selector: one row a country, a check on the selected one; a tap goes to [listener]. */
class CountryListAdapter(private val listener: CountryClickListener) : RecyclerView.Adapter<CountryListAdapter.Row>() {

    /**
     * Replacing this list does not notify the adapter, so a notify call must follow.
     */
    var items: List<DisclosureIconTitleSubtitleCellDTO> = emptyList()

    class Row(val view: AppCompatTextView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row {
        val view = AppCompatTextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 56.dp)
            gravity = android.view.Gravity.CENTER_VERTICAL
            setPadding(16.dp, 0, 16.dp, 0)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }
        return Row(view)
    }

    override fun onBindViewHolder(holder: Row, position: Int) {
        val cell = items[position]
        // A non-null disclosure icon marks the selected country. For example, the title France
        // becomes "France  ✓", with two spaces before the check.
        holder.view.text = if (cell.disclosureIcon != null) "${cell.title.text}  \u2713" else cell.title.text
        // The listener passes on the cell's action link, and does nothing if common, action or
        // link is null.
        holder.view.setOnClickListener { listener(cell) }
    }

    override fun getItemCount(): Int = items.size
}
