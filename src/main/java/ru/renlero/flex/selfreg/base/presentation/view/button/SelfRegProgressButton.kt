/*
 * A frame that stacks a SelfRegButton over a ProgressBar from a layout, configured from XML
 * attributes. It swaps between the two with a 200 ms animated transition while loading. Enabled
 * state, text and the click listener all live on the inner button, so this frame passes them
 * through. loading records the current mode so repeated calls with the same value do not animate
 * again.
 */
package ru.renlero.flex.selfreg.base.presentation.view.button

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.StringRes
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBindings
import app.binding2.ScreenState
import app.selfreg.view.ButtonSize
import app.selfreg.view.ButtonStyle
import app.view.getColorCompat
import app.view.layoutInflaterOf
import ru.renlero.flex.R

class SelfRegProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private val binding: ScreenState

    private var loading = false

    init {
        layoutInflaterOf(this).inflate(R.layout.view_selfreg_progress_button, this)
        val button = ViewBindings.findChildViewById<SelfRegButton>(this, R.id.button)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.button))
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(this, R.id.progressBar)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.progressBar))
        binding = ScreenState(
            this,
            button,
            progressBar
        )
        context.obtainStyledAttributes(attrs, R.styleable.SelfRegProgressButton)
            .apply {
                binding.button.apply {
                    // When the text attribute is absent, getString yields null, so the button
                    // shows no text.
                    text = getString(R.styleable.SelfRegProgressButton_text)
                    isEnabled = getBoolean(R.styleable.SelfRegProgressButton_isEnabled, true)
                    // Without a textStyle attribute, the text is bold.
                    setTypeface(null, getInt(R.styleable.SelfRegProgressButton_textStyle, Typeface.BOLD))
                    getDrawable(R.styleable.SelfRegProgressButton_icon)?.let { icon = it }
                    // The default 0 changes the colors only if some ButtonStyle has styleId 0; an
                    // unmatched id leaves the button's own scheme.
                    getInt(R.styleable.SelfRegProgressButton_colorScheme, 0)
                        .let { style -> ButtonStyle.values().firstOrNull { it.styleId == style } }
                        ?.let { applyColorScheme(it) }

                    // The default 0 resizes only if some ButtonSize has id 0.
                    getInt(R.styleable.SelfRegProgressButton_btnSize, 0)
                        .let { size -> ButtonSize.values().firstOrNull { it.id == size } }
                        ?.let { size -> applySizeScheme(size) }
                }
                // The spinner is recolored with SRC_IN, which keeps its shape and replaces its
                // color. The color must be a resource reference; otherwise getResourceId falls
                // back to colorPrimary.
                binding.progressBar.indeterminateDrawable
                    .colorFilter = PorterDuffColorFilter(
                    getColorCompat(
                        getResourceId(R.styleable.SelfRegProgressButton_progressColor, R.color.colorPrimary),
                        binding.progressBar.context
                    ),
                    PorterDuff.Mode.SRC_IN
                )
            }.recycle()
    }

    fun setLoading(loading: Boolean) {
        // Visibilities change only when the mode actually flips. INVISIBLE keeps the button's
        // space, so the frame keeps its size while the spinner shows.
        if (this.loading != loading) {
            this.loading = loading
            val transition = AutoTransition()
            transition.duration = 200L
            TransitionManager.beginDelayedTransition(this, transition)
            binding.button.visibility = (if (this.loading) View.INVISIBLE else View.VISIBLE)
            binding.progressBar.visibility = (if (this.loading) View.VISIBLE else View.INVISIBLE)
        }
        // This runs on every call, setting the frame's clickable flag to the opposite of loading
        // even when the mode is unchanged.
        isClickable = !loading
    }

    override fun setOnClickListener(l: OnClickListener?) {
        binding.button.setOnClickListener(l)
    }

    override fun isEnabled(): Boolean =
        binding.button.isEnabled

    override fun setEnabled(enabled: Boolean) {
        binding.button.isEnabled = enabled
    }

    var text: CharSequence
        get() = binding.button.text
        set(value) {
            binding.button.text = value
        }

    fun setText(@StringRes text: Int) {
        // This overload sets the inner button's text from a string resource id.
        binding.button.setText(text)
    }
}
