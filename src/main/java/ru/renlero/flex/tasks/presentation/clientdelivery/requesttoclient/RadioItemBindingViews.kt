package ru.renlero.flex.tasks.presentation.clientdelivery.requesttoclient

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import ui.binding2.RadioItemBinding

/** The radio row's description line (base_item_with_radio_description) under the name the time slot list reads. */
val RadioItemBinding.baseItemWithRadioDescription: AppCompatTextView get() = titleText

/** The radio row's root under the name the time slot list reads. */
val RadioItemBinding.layoutRoot: View get() = root
