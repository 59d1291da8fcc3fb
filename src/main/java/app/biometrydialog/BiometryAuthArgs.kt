package app.biometrydialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.renlero.id.jalsano.data.models.BravaViaActionDTO

/** The biometric sign-in dialog's page: its key, the permission's title and text, and the action it confirms. */
@Parcelize
data class BiometryAuthArgs(
    val key: String?,
    val title: String?,
    val message: String?,
    val authAction: BravaViaActionDTO,
) : Parcelable
