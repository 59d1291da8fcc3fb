/*
 * Shows a date picker that opens on today and is capped at the current moment, so later days
 * cannot be picked. The chosen date goes to the parent fragment manager as a fragment result under
 * REQUEST_KEY_DATE, as a year-month-day string under EXTRA_KEY_DATE.
 */
package dialog

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import java.util.Calendar
import java.util.Date

class DatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {

    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog {
        val calendar = Calendar.getInstance()
        return DatePickerDialog(
            requireContext(),
            this,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).also { dialog ->
            dialog.datePicker.maxDate = Date().time // Only past dates can be selected
        }
    }

    /**
     * Calendar months are zero-based, hence month + 1, and month and day are padded to two digits.
     * For example, month 0 and day 5 give "-01-05" after the year.
     */
    override fun onDateSet(
        picker: DatePicker?,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) = setFragmentResult(
        "REQUEST_KEY_DATE",
        bundleOf(
            "EXTRA_KEY_DATE" to "$year-${(month + 1).toString().padStart(2, '0')}-${dayOfMonth.toString().padStart(2, '0')}"
        )
    )
}
