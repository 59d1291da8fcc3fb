/*
 * Turns each Statistic coming from the statistics flow into a view state and publishes it to the
 * view model's state flow. It reads the selected date, the string provider and the screen model
 * from the view model, then ignores emissions for other days. It picks one of three outcomes:
 * Empty, Bonus, or Content. For Content it first writes summary and payment rows into the view
 * model's screen.
 */
package app.statistics

import summary.PaymentItem
import summary.StatisticItem as SummaryItem
import app.money.formatAmount
import app.rx2.formatDate
import app.rx2.formatDateInRussian
import app.rx2.formatDottedDate
import app.rx2.toDate
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import ru.renlero.flex.R
import ru.renlero.flex.statistics.domain.model.PaymentType
import ru.renlero.flex.statistics.domain.model.Statistic

class StatisticsCollector(val viewModel: StatisticsViewModel) : FlowCollector<Statistic> {
	override suspend fun emit(value: Statistic) {
		// Если полученная статистика не относится к текущей дате, в ui не обновляем.
		val selectedDate = viewModel.getSelectedDate()
		// A null selected date lets every emission through. Otherwise the day is compared as text
		// against the selected date in dd.MM.yyyy form.
		if (selectedDate == null || value.date.formatDottedDate() == formatDate("dd.MM.yyyy", selectedDate)) {
			// Spaces are stripped so grouped text such as "1 250.5" parses as 1250.5. Unparsable
			// text counts as 0.0.
			val bonus = value.bonus.replace(" ", "").toDoubleOrNull() ?: 0.0
			val newState = when {
				// With no payments, a zero or negative bonus gives Empty and a positive one gives
				// Bonus carrying the raw bonus text.
				value.payments.isEmpty() && bonus <= 0.0 -> StatisticsViewState.Empty
				value.payments.isEmpty() && bonus > 0.0 -> StatisticsViewState.Bonus(value.bonus)
				else -> {
					val resources = viewModel.statisticMapper.stringProvider
					val summary = listOf(
						SummaryItem(
							resources.getString(R.string.done_orders_count_title),
							resources.getString(R.string.count, value.count),
						),
						SummaryItem(
							resources.getString(R.string.earned_money_title),
							resources.getString(R.string.currency_ruble, formatAmount(value.sum)),
						),
						SummaryItem(
							resources.getString(R.string.bonuses_title),
							resources.getString(R.string.currency_ruble, formatAmount(value.bonus)),
						),
					)
					val payments = value.payments.map { payment ->
						val time = payment.doneTime.toDate().formatDateInRussian("HH:mm")
						val typeTemplate = resources.getString(
							when (payment.type) {
								// This when is used as a value, so it must cover every
								// PaymentType, and any new type needs its own string here.
								PaymentType.RETURN -> R.string.return_payment_type
								PaymentType.BONUS -> R.string.bonus_payment_type
								PaymentType.DROP -> R.string.drop_payment_type
							}
						)
						// The type template receives the HH:mm time as its only format argument.
						PaymentItem(
							payment.orderId,
							resources.getString(R.string.order_title, payment.orderId.toString()),
							String.format(typeTemplate, time),
							payment.address,
							resources.getString(R.string.currency_ruble, formatAmount(payment.payout)),
						)
					}
					// The screen is copied rather than rebuilt so the date list held by the view
					// model is kept.
					viewModel.screen = viewModel.screen.copy(statistic = summary, payments = payments)
					StatisticsViewState.Content(viewModel.screen)
				}
			}
			// Skipped emissions publish nothing, so state keeps whatever loadStatistics last set.
			viewModel.state.update { newState }
		}
	}
}
