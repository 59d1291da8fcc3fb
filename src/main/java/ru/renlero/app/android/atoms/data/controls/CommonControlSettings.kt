package ru.renlero.app.android.atoms.data.controls

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.renlero.app.android.atoms.data.AtomActionDTO
import ru.renlero.app.android.atoms.data.TestInfo
import ru.renlero.app.android.atoms.data.TrackingInfoDTO
import com.squareup.moshi.JsonClass

/**
 * Общие настройки атомов.
 * @param [action] описание действия при взаимодействии с атомом
 * @param [trackingInfo] мета-информация для аналитики
 * @param [testInfo] мета-информация для тегирования элементов тестов
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class CommonControlSettings(
    val action: AtomActionDTO? = null,
    val trackingInfo: Map<String, TrackingInfoDTO>? = null,
    val testInfo: TestInfo? = null
) : Parcelable
