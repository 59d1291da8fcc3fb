/*
 * Looks up the error screen's views once, from its root. requireViewById throws at construction
 * when an id is missing, so a layout that drops a view fails at once rather than later on a null.
 */
package ru.renlero.id.jalsano.main

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import ru.renlero.android.atom.text.QuameToV2View
import ru.renlero.android.controls.button.ButtonView
import ru.renlero.flex.R

/** The views of the host's error screen (`galronex_view_error`). */
class ErrorViewBinding(root: View) {
    val errorImage: ImageView = ViewCompat.requireViewById<ImageView>(root, R.id.errorImage)
    val errorTitleTv: QuameToV2View = ViewCompat.requireViewById<QuameToV2View>(root, R.id.errorTitleTv)
    val errorDescTv: TextView = ViewCompat.requireViewById<TextView>(root, R.id.errorDescTv)
    val screenStateActionBtn: ButtonView = ViewCompat.requireViewById<ButtonView>(root, R.id.screenStateActionBtn)
}
