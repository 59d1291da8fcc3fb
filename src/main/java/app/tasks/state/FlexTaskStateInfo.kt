package app.tasks.state

import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * Nullable resource ids and times can arrive as null after parcelling, so readers must handle
 * their absence. remainingTimeMinutes and remainingTimeSeconds are stored independently, and
 * nothing here keeps them consistent.
 */
@Parcelize
data class FlexTaskStateInfo(
    /**
     * Заголовок виджета
     */
    @StringRes val titleTextResId: Int?,

    /**
     * Текст статуса виджета
     */
    @StringRes val widgetStatusTextResId: Int,

    /**
     * Цвет текста статуса виджета
     */
    @ColorRes val widgetStatusTextColorResId: Int,

    /**
     * Информация о текущем статусе
     */
    @StringRes val statusTextResId: Int?,

    /**
     * Цвет текста информации о текущем статусе
     */
    @ColorRes val statusTextColorResId: Int?,

    /**
     * Оставшееся время в минутах
     */
    val remainingTimeMinutes: Long?,

    /**
     * Оставшееся время в секундах
     */
    val remainingTimeSeconds: Long?,

    /**
     * Время до конца таймслота, при котором надо показывать таймер
     */
    val timeToTimeslotEndWhenShouldShowTimer: Int,

    /**
     * Нужно ли показывать поминутный таймер
     */
    val shouldShowPerMinuteTimer: Boolean
) : Parcelable
