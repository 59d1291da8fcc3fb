package auth.otp

import android.os.SystemClock
import app.util.StringFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import ru.renlero.id.jalsano.data.models.OtpDTO

class OtpTimerCountdown(
    private val viewModel: AuthViewModel,
    private val data: OtpDTO.Timer
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 1. Получаем текущее время с момента запуска устройства (в секундах)
        // SystemClock гарантирует, что результат устойчив к сбросу системного времени
        val currentTimeSec = (SystemClock.elapsedRealtime() / 1000L).toInt()
        // The start time is kept in saved state, so a restarted countdown resumes instead of
        // starting over.
        val timerKey = "timer_start_saved_state_key"
        val savedState = viewModel.savedState

        var t1 = savedState.get<Int>(timerKey)

        // 2. Если таймер только запустили, сохраняем время "старта"
        if (t1 == null) {
            t1 = currentTimeSec
            savedState.set(t1, timerKey)
        }

        // 3. Рассчитываем разницу: сколько секунд прошло с момента первого сохранения
        var remainingTime = data.duration - (currentTimeSec - t1)

        // Определяем текст кнопки
        val buttonText = data.repeatMsg ?: requireNotNull(data.button).title

        while (true) {
            // This is also true on entry when more than data.seconds have passed since the saved
            // start, so no tick is shown.
            if (remainingTime <= 0) {
                // Время вышло — переключаем состояние на "Показать кнопку"
                viewModel.timerState.value = OtpNewCodeState.ShowButton(buttonText)
                return
            }

            // 4. Форматирование времени (Ч:ММ:СС или ММ:СС)
            val hours = remainingTime / 3600
            val hPart = if (hours > 0) "$hours:" else ""

            // Minutes are always two digits, even when an hour part is present.
            val minutes = (remainingTime / 60) % 60
            val mPrefix = if (minutes < 10) "0" else ""
            val mPart = "$mPrefix$minutes:"

            val seconds = remainingTime % 60
            val sPart = if (seconds < 10) StringFormat.format("0", seconds) else "$seconds"

            // For example, remainingTime 3735 gives "1:02:15", and 75 gives "01:15" with no hour
            // part.
            val formattedTime = hPart + mPart + sPart

            // 5. Отправка состояния в UI
            viewModel.timerState.value = OtpNewCodeState.Tick(formattedTime)

            // 6. Ждем 1 секунду
            delay(1000L)

            // 7. Уменьшаем количество оставшихся секунд
            remainingTime -= 1
        }
    }
}
