/*
 * Shows text either collapsed, with an expand hint, or in full, with a collapse hint, and switches
 * between the two when the hint's span is tapped. setCollapsibleText posts an ExpandTextRunnable
 * with the full text. setExpanded swaps between expandedText and collapsedText once overflows is
 * true and records hintStart, where the hint begins. onSelectionChanged uses hintStart to keep
 * selections off the hint, and onTouchEvent sends taps to the toggle or URL spans. The expanded
 * flag survives recreation through the saved-state bundle.
 */
package ru.renlero.flex.base.presentation.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.telephony.PhoneNumberUtils
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import app.rx2.getColor
import app.rx2.getFormattedString
import extensions.tagOf
import logging.TimberLogger
import ru.renlero.flex.R
import app.scan.ExpandTextRunnable
import java.util.regex.Pattern

class ReadMoreTextView @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null
) : AppCompatTextView(ctx, set, 0) {

    companion object {
        private const val KEY_SUPER_STATE = "KEY_SUPER_STATE"
        private const val KEY_EXPANDED_STATE = "KEY_EXPANDED_STATE"
    }

    /**
     * setExpanded reads expandedText and collapsedText only while this is true, so both must be
     * assigned before it is set, or the lateinit access throws.
     */
    internal var overflows: Boolean = false

    var collapsedMaxLines: Int = 2
        private set

    internal val collapsedLines: Int get() = collapsedMaxLines

    internal lateinit var expandedText: SpannableString
    internal lateinit var collapsedText: SpannableString
    private var expanded: Boolean = false
    /**
     * A value of 0 means no hint is set and turns off selection clamping.
     */
    private var hintStart: Int = 0
    private var ignoreSelection: Boolean = false

    internal val toggleSpan: ClickableSpan = ToggleSpan()
    private var toggleAction: (() -> Unit)? = null

    init {
        toggleAction = {
            setExpanded(!expanded)
        }

        context.obtainStyledAttributes(set, R.styleable.ReadMoreTextView).apply {
            // Indices into R.styleable.ReadMoreTextView
            collapsedMaxLines = getInteger(0, collapsedMaxLines)
            getString(3)?.let {
                setCollapsibleText(it)
            }
            setExpanded(getBoolean(1, false))
            movementMethod = LinkMovementMethod.getInstance()
            setTextIsSelectable(getBoolean(2, false))
            setLineSpacing(0f, 1.42f)
            recycle()
        }
    }

    fun setCollapsibleText(fullText: String, isExpanded: Boolean = false) {
        // Empty text shows the text until the posted runnable runs on the message queue.
        if (text.isEmpty()) {
            setText(fullText)
        }

        // Each call posts a new runnable, and text already shown stays until that runnable runs.
        post(ExpandTextRunnable(this, fullText, isExpanded))
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var s = state
        // A non-Bundle state is passed to super unchanged.
        if (s is Bundle) {
            setExpanded(s.getBoolean(KEY_EXPANDED_STATE))
            s = s.getParcelable(KEY_SUPER_STATE)
        }
        super.onRestoreInstanceState(s)
    }

    override fun onSaveInstanceState() = bundleOf(
        KEY_SUPER_STATE to super.onSaveInstanceState(),
        KEY_EXPANDED_STATE to expanded
    )

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        if (hintStart == 0 || selStart == 0 && selEnd == 0) {
            return
        }
        // Selection.setSelection below calls back into this method, and this flag makes that one
        // nested call return at once.
        if (ignoreSelection) {
            ignoreSelection = false
            return
        }
        val (start, end) = if (selStart <= selEnd) {
            selStart to selEnd
        } else {
            selEnd to selStart
        }
        // Clamps a selection that reaches into the hint so it ends at hintStart. With hintStart
        // 40, 10..45 becomes 10..40, and 42..45 becomes a cursor at 40.
        if (end > hintStart || start >= hintStart) {
            ignoreSelection = true
            val spannable = text as SpannableString
            Selection.setSelection(spannable, minOf(start, hintStart), hintStart)
        }
    }

    fun linkifyPhoneNumbers(text: SpannableString?) {
        val spannable = (text ?: this@ReadMoreTextView.text) as Spannable

        // Matches +7, 7 or 8 followed by ten digits, or by a bracketed three-digit code and digit
        // groups of 3, 2 and 2 separated by spaces or hyphens. Each form may take one trailing
        // non-digit.
        val pattern = Pattern.compile(
            "(\\+7|7|8)+(\\d{10})+(\\D?|\$)|(\\+7|7|8)+ (\\(\\d{3}\\)+ \\d{3}+ \\d{2}+ \\d{2}+(\\D?|\$))|(\\+7|7|8)+ (\\(\\d{3}\\)+ \\d{3}+\\-\\d{2}+\\-+\\d{2}+(\\D?|\$))"
        )

        pattern.matcher(spannable).apply {
            while (find()) {
                val start = start()
                var end = end()
                // A match preceded by a digit is part of a longer number and is skipped.
                if (start != 0 && Character.isDigit(spannable[start - 1])) {
                    continue
                }
                // Drops the trailing non-digit unless the match ends the text. For example, "8
                // (912) 345 67 89," is linked up to the last 9, and normalizeNumber gives
                // tel:89123456789.
                if (end != spannable.length && !Character.isDigit(spannable[end - 1])) {
                    end -= 1
                }
                val completeNumber =
                    PhoneNumberUtils.normalizeNumber(spannable.subSequence(start, end).toString())
                spannable.setSpan(URLSpan("tel:$completeNumber"), start, end, 1 or 16)
            }
        }

        setText(spannable)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Maps the lift point to a character offset and takes the first ClickableSpan at that
            // offset.
            val line = layout.getLineForVertical(event.y.toInt())
            val offset = layout.getOffsetForHorizontal(line, event.x)
            val span = SpannableString.valueOf(text)
                .getSpans(offset, offset, ClickableSpan::class.java)
                .firstOrNull()
            when {
                // With no toggleAction, as after setOnClickListener, the tap goes to the default
                // handling.
                span is ToggleSpan -> toggleAction?.invoke() ?: return super.onTouchEvent(event)
                span is URLSpan -> try {
                    span.onClick(this)
                } catch (ex: SecurityException) {
                    TimberLogger.tag(tagOf(this))
                    TimberLogger.e(ex)
                }
                else -> return super.onTouchEvent(event)
            }
            // The span has acted, and the movement method would click it again, so the rest of
            // the view gets the touch as cancelled: no second click and no leftover long press.
            val cancel = MotionEvent.obtain(event).apply { action = MotionEvent.ACTION_CANCEL }
            return super.onTouchEvent(cancel).also { cancel.recycle() }
        }
        return super.onTouchEvent(event)
    }

    fun setExpanded(isExpanded: Boolean) {
        expanded = isExpanded
        // Until overflows is set, only the flag is stored and hintStart keeps its old value.
        if (!overflows) {
            return
        }

        if (expanded) {
            text = expandedText
            // The hint is taken to end the text: 120 characters with a 10-character hint give a
            // hintStart of 110.
            hintStart =
                expandedText.length - getFormattedString(
                    this,
                    R.string.rtv_default_collapse_hint
                ).length
        } else {
            text = collapsedText
            hintStart =
                collapsedText.length - getFormattedString(
                    this,
                    R.string.rtv_default_expand_hint
                ).length
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // Once a click listener is set, the toggle span does nothing and taps on it go to that
        // listener instead.
        toggleAction = null
        super.setOnClickListener(l)
    }

    private inner class ToggleSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            toggleAction?.invoke()
        }

        override fun updateDrawState(hint: TextPaint) {
            // Not calling super leaves out ClickableSpan's default underline, so the hint only
            // takes colorPrimary.
            hint.color = getColor(R.color.colorPrimary, context)
        }
    }
}
