/*
 * Binds one tax check row. It picks a status icon and tint, shows the payment day and month, and
 * shows or removes a bottom margin. Clicks on the row go to onCheckClicked with the bound tax
 * check. The model must be a TaxCheckItem, or the cast throws.
 */
package app.selfemployed.ui

import android.view.View
import app.di.factory2.MoneyUtil
import app.rx2.tintImage
import com.jakewharton.rxbinding2.view.clicks
import ru.renlero.flex.R
import ru.renlero.flex.selfemployed.domain.model.TaxCheck
import ru.renlero.flex.selfemployed.domain.model.TaxCheckStatus
import ui.binding3.TaxCheckItemBinding
import java.text.SimpleDateFormat
import java.util.Locale

internal class TaxCheckViewHolder(
    binding: TaxCheckItemBinding,
    moneyUtil: MoneyUtil,
    val onCheckClicked: (TaxCheck) -> Unit
): BaseTaxCheckViewHolder<TaxCheckItemBinding, TaxCheckListItem>(binding) {

    /**
     * Day without a leading zero and the full month name in the device locale, with no year.
     */
    private val dateFormat = SimpleDateFormat("d MMMM", Locale.getDefault())

    override fun bind(model: TaxCheckListItem) {
        val taxCheckItem = model as TaxCheckListItem.TaxCheckItem
        // Only CONFIRMED gets the check icon in green; every other status falls to the else branch
        // and shows the warning icon in the alert color.
        val (iconDrawable, iconTint) = when (taxCheckItem.taxCheck.status) {
            TaxCheckStatus.CONFIRMED -> Pair(R.drawable.ic_check, R.color.ozGreenUIHover)
            else -> Pair(R.drawable.ic_warning, R.color.colorAccentAlert)
        }
        binding.apply {
            itcmImageLabel.setImageResource(iconDrawable)
            itcmImageLabel.tintImage(iconTint)
            dateText.text = dateFormat.format(taxCheckItem.taxCheck.paymentDate)
            // The margin view shows only for the first item in its group; GONE also removes it
            // from layout.
            itcmBottomMargin.visibility = if (taxCheckItem.isFirstInGroup) View.VISIBLE else View.GONE
        }

        // A new click subscription is made on every bind, capturing this model, so clicks report
        // the tax check currently bound.
        addDisposables(
            binding.itcmCheckLayout.clicks().subscribe(FunctionConsumerB(0, CheckClickLambda(this@TaxCheckViewHolder, model)))
        )
    }

}
