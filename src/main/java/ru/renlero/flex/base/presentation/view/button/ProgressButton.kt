/*
 * A FrameLayout holding a styled Button and a progress bar, inflated through a binding. setLoading
 * fades between the two. Text, the enabled flag and the click listener all go to the inner button,
 * so callers use this view like that button. Styled attributes set up the inner button and tint
 * the progress indicator.
 */
package ru.renlero.flex.base.presentation.view.button

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.transition.TransitionManager
import app.rx2.getColor
import app.rx2.getDrawable
import app.rx2.layoutInflater
import geo.styles.GeometryBounds
import androidx.transition.Fade
import ru.renlero.flex.R
import ui.binding2.ProgressButtonBinding
import ui.button3.ButtonSize
import ui.button3.ButtonStyle

class ProgressButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ProgressButtonBinding.inflate(layoutInflater, this)

    private var isLoading = false

    init {
        with(context.obtainStyledAttributes(attrs, GeometryBounds.progressButtonAttrs)) {
            binding.button.run {
                text = getString(4)
                isEnabled = getBoolean(5, true)
                // The style defaults to bold when the attribute is missing.
                setTypeface(null, getInt(0, Typeface.BOLD))
                getDrawable(2)?.let(::setIcon)
                // The scheme index and the size code both default to 0. Each is applied only if a
                // matching enum entry exists.
                getInt(1, 0).also { index ->
                    ButtonStyle.values().firstOrNull { it.index == index }?.let(::setColorScheme)
                }
                getInt(3, 0).also { code ->
                    ButtonSize.values().firstOrNull { it.code == code }?.let(::setSizeScheme)
                }
            }
            // SRC_IN recolors the indeterminate drawable to the color at resource index 6, or
            // colorPrimary when none is given.
            binding.progressBar.indeterminateDrawable.setColorFilter(
                PorterDuffColorFilter(
                    getResourceId(6, R.color.colorPrimary).getColor(binding.progressBar.context),
                    PorterDuff.Mode.SRC_IN
                )
            )
            recycle()
        }
    }

    fun setButtonScheme(scheme: ButtonStyle) {
        binding.button.setColorScheme(scheme)
    }

    fun setIconResource(iconResource: Int) {
        binding.button.apply {
            icon = iconResource.getDrawable(this@ProgressButton.context)
            // The tint is always button_text_states_blue, whatever color scheme the inner button
            // has.
            iconTint = ContextCompat.getColorStateList(this@ProgressButton.context, R.color.button_text_states_blue)
        }

    }

    fun setLoading(isLoading: Boolean) {
        // The flag change and the 200 ms fade happen only when the state actually changes.
        // Repeated calls with the same value do not restart the transition.
        if (this.isLoading != isLoading) {
            this.isLoading = isLoading

            TransitionManager.beginDelayedTransition(this, Fade().apply {
                duration = 200
            })
            // isInvisible keeps both views in layout, so the container size stays the same while
            // they swap.
            binding.button.isInvisible = this.isLoading
            binding.progressBar.isInvisible = !this.isLoading
        }

        // This runs on every call, even when the loading state did not change.
        isClickable = !isLoading
    }

    fun setText(text: CharSequence) {
        binding.button.text = text
    }

    fun setText(@StringRes resId: Int) {
        binding.button.setText(resId)
    }

    val text: CharSequence get() = binding.button.text

    /**
     * Enabled state comes from the inner button. The FrameLayout's own enabled flag is never
     * changed here.
     */
    override fun isEnabled(): Boolean = binding.button.isEnabled

    override fun setEnabled(enabled: Boolean) {
        binding.button.isEnabled = enabled
    }

    /**
     * The listener goes on the inner button, so clicks are handled by that button, not by the
     * container.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.button.setOnClickListener(listener)
    }
}
