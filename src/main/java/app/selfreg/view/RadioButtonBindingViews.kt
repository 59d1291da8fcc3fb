package app.selfreg.view

import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import ui.binding3.RadioButtonBinding

/** The row views of [SelfRegRadioItemView] under the names its layout's ids give them. */
val RadioButtonBinding.radioButton: Button get() = button
val RadioButtonBinding.imageIcon: AppCompatImageView get() = image as AppCompatImageView
val RadioButtonBinding.textTitle: AppCompatTextView get() = label
val RadioButtonBinding.separator: View get() = secondaryView
