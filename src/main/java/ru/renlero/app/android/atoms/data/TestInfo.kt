package ru.renlero.app.android.atoms.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Test hooks of an atom: the id that UI automation finds its view by. */
@Parcelize
data class TestInfo(
    val automationId: String? = null,
) : Parcelable
