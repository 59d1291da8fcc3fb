/*
 * Parcelable pairing of an Intent with a ResolveInfo; isDefault is a var, so it can change after
 * creation.
 */
package ru.renlero.flex.base.data.model

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ResolveInfo
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@SuppressLint("ParcelCreator")
data class AppChooserModel(
    val intent: Intent,
    val resolveInfo: ResolveInfo,
    var isDefault: Boolean = false
) : Parcelable
