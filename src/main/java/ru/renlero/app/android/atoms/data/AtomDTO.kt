package ru.renlero.app.android.atoms.data

import android.os.Parcelable
import atoms.AtomType

/** Base of the server-driven UI atoms: its [type], context and analytics and test data. */
abstract class AtomDTO(
    val type: AtomType,
    open val context: String? = null,
    open val trackingInfo: Map<String, TrackingInfoDTO>? = null,
    open val testInfo: TestInfo? = null,
) : Parcelable
