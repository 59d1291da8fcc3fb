/*
 * Builds the price explanation as one spanned text: the formatted price sentence, then a suffix
 * coloured with the primary colour that opens a link when tapped, then a closing period. OK closes
 * the hosting parent.
 */
package ru.renlero.flex.flextasklist.presentation.price

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.flextasklist.navigation.FlexTasksNavGraph
import ru.renlero.flex.navigation.core.NavHost
import app.navigation3.ClickableTextSpan
import app.factory.ResourceStrings

internal class TaskPricePresenter(
    private val stringProvider: ResourceStrings,
) : BasePresenter<TaskPriceView>(), TaskPricePresenterContract {
    override fun showPriceInfo(arguments: FlexTasksNavGraph.TaskPriceScreen.Args, context: Context) {
        val spannableText = SpannableStringBuilder().also {
            it.append(
                stringProvider.getFormattedString(
                    R.string.task_price_info_text,
                    arguments.price
                )
            )
            val appColorPrimary = ContextCompat.getColor(context, R.color.colorPrimary)
            // The start is captured before the suffix is appended, so the spans cover only the
            // suffix. For example, with a 20-character price sentence and a 10-character suffix,
            // both spans cover 20..30.
            val start = it.length
            it.append(stringProvider.getString(R.string.task_price_info_text_suffix))
            val spannableText = arrayOf<Any>(
                ForegroundColorSpan(appColorPrimary),
                ClickableTextSpan {
                    view.openUrl("https://app.example/versions")
                }
            )
            // The exclusive end keeps text inserted at the span's end, such as the '.' appended
            // next, outside the colour and the click area.
            spannableText.forEach { span ->
                it.setSpan(span, start, it.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            it.append('.')
        }.let(::SpannedString)

        view.setPriceText(text = spannableText)
    }

    override fun onOkButtonClicked() {
        // This finishes the parent fragment host rather than only this fragment.
        router.finish(NavHost.PARENT_FRAGMENT)
    }
}
