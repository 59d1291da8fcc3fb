/*
 * Builds a ReceiptReceiverView from an attribute set with receiverType "2" and records every
 * (flag, value) pair that its onTextChangedListener reports. It checks that typed digits come back
 * masked and that checking the radio button turns the flag true for a full number. It also checks
 * that a short number keeps the flag false even after setChecked(true).
 */
package ru.renlero.flex.receipt

import android.widget.EditText
import android.widget.RadioButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.renlero.flex.R
import ru.renlero.flex.receipt.presentation.ReceiptReceiverView

@RunWith(RobolectricTestRunner::class)
class ReceiptReceiverViewTest {

    @Test
    fun phoneReceiverFormatsTheDigitsWithTheMaskAndReportsAFullNumberOnSelection() {
        val context = RuntimeEnvironment.getApplication().also { it.setTheme(R.style.AppTheme) }
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.receiverType, "2").build()
        val view = ReceiptReceiverView(context, attrs)
        val reported = mutableListOf<Pair<Boolean, String>>()
        view.onTextChangedListener = { flag, value -> reported += flag to value }
        val edit = view.findViewById<EditText>(R.id.edit_info)!!

        edit.setText("1234567890")
        // Ten digits fill the mask, so 1234567890 becomes +7 (123) 456 78 90; the flag is false
        // while the radio button is unchecked.
        assertEquals(false to "+7 (123) 456 78 90", reported.last())

        view.findViewById<RadioButton>(R.id.radio_button_select)!!.isChecked = true
        assertEquals(true to "+7 (123) 456 78 90", reported.last())

        edit.setText("12345")
        view.findViewById<RadioButton>(R.id.radio_button_select)!!.isChecked = false
        view.setChecked(true)
        // Five digits leave the number incomplete, and the flag stays false after
        // setChecked(true). Only the flag is compared, because the masked partial text is not
        // asserted.
        assertEquals(false, reported.last().first)
    }
}
