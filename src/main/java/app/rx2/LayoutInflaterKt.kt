/*
 * Lets any View get a LayoutInflater bound to its own context.
 */
package app.rx2

import android.view.LayoutInflater
import android.view.View

public val View.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)
