package app.view

import android.view.LayoutInflater
import android.view.View

/**
 * Uses the view's own context, so the inflater follows that context's theme.
 */
fun View.getLayoutInflater(): LayoutInflater = LayoutInflater.from(context)

/** The inflater of [view], as the self-registration views ask for it. */
fun layoutInflaterOf(view: View): LayoutInflater = view.getLayoutInflater()
