/*
 * Gives an Activity its android.R.id.content container view.
 */
package app.rx2

import android.app.Activity
import android.view.ViewGroup

public val Activity.contentView: ViewGroup
    get() = window.decorView.rootView.findViewById<ViewGroup>(android.R.id.content)!!
