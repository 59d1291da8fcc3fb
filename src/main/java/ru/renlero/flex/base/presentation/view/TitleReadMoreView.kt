/*
 * A vertical layout that builds a title, a collapsible ReadMoreTextView and a separator in code,
 * in that order. XML attributes can preset the title and the text. Data binding's android:text
 * goes through bindText, which hides the whole view for null or empty text and otherwise shows it
 * collapsed. The title can be read and set, the text can only be read, and setExpanded forwards to
 * the read-more view.
 */
package ru.renlero.flex.base.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import app.rx2.getDimensionPixelSize
import ru.renlero.flex.R
import theme.ThemedContext as StyledContext

/**
 * View-группа для отображения текста с заголовком, который можно свернуть при помощи
 * [ReadMoreTextView].
 */
open class TitleReadMoreView @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, set, defStyleAttr) {

    /**
     * A themed context applies the bold body text style without an XML layout.
     */
    protected val titleView: TextView = TextView(
        StyledContext(R.style.TextStyle_Body_M_Bold, ctx)
    ).apply {
        id = R.id.trm_title

        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            marginStart = R.dimen.margin_16dp.getDimensionPixelSize(ctx)
            marginEnd = R.dimen.margin_16dp.getDimensionPixelSize(ctx)
            topMargin = R.dimen.margin_12dp.getDimensionPixelSize(ctx)
        }
    }

    protected val readMoreView: ReadMoreTextView = ReadMoreTextView(ctx).apply {
        id = R.id.trm_text

        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            marginStart = R.dimen.margin_16dp.getDimensionPixelSize(ctx)
            marginEnd = R.dimen.margin_16dp.getDimensionPixelSize(ctx)
            topMargin = R.dimen.margin_4dp.getDimensionPixelSize(ctx)
        }

        // Lets the user select and copy the body text.
        setTextIsSelectable(true)
    }

    protected val separatorView: View = View(ctx).apply {
        // The height comes from a dimension resource, and with no start or end margin the
        // separator spans the full width, unlike the text views.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            R.dimen.horizontal_separator_height.getDimensionPixelSize(ctx)
        ).apply {
            topMargin = R.dimen.margin_12dp.getDimensionPixelSize(ctx)
        }

        setBackgroundResource(R.color.separatorDark)
    }

    init {
        if (set != null) {
            val arr = context.obtainStyledAttributes(set, R.styleable.TitleReadMoreView)
            // Index 1 of the styleable is read as the title and index 0 as the text; the title is
            // set only when present.
            arr.getString(1)
                ?.let { title = it }
            // Running bindText here means a view declared with empty text starts hidden.
            bindText(this, arr.getString(0))
            // The typed array must be recycled once its values are read.
            arr.recycle()
        }

        orientation = LinearLayout.VERTICAL

        // The child fields are already initialised here because they are declared above init.
        addView(titleView)
        addView(readMoreView)
        addView(separatorView)
    }

    var title: String
        get() = titleView.text.toString()
        set(value) {
            titleView.text = value
        }

    val text: String
        get() = readMoreView.text.toString()

    fun setExpanded(value: Boolean) {
        readMoreView.setExpanded(value)
    }

    companion object {

        /**
         * Биндинг для данных: скрывает вью при пустом тексте, иначе показывает текст в свёрнутом виде.
         */
        @BindingAdapter("android:text")
        @JvmStatic
        fun bindText(view: TitleReadMoreView, text: String?) {
            // For example, null or "" makes the view GONE and skips setCollapsibleText, so any
            // earlier text stays in the read-more view.
            val isTextVisible = !text.isNullOrEmpty()
            view.isVisible = isTextVisible

            if (isTextVisible) {
                view.readMoreView.setCollapsibleText(
                    fullText = text.toString(),
                    isExpanded = false
                )
            }
        }
    }
}
