package app.timer;

/**
 * Слушатель событий изменения таймера
 */
public interface TickListener {

	/**
	 * Вызывается при изменении значения таймера
	 */
	void onTick(long ms);

	/**
	 * Вызывается при окончании отсчёта
	 */
	void onStop();
}
