/*
 * Base view for a button whose background and content follow a press state: enabled, pressed or
 * disabled. The init block reads the starting state and one background per state from styled
 * attributes. On leanback devices it also reads focusability and installs ButtonFocusListener, so
 * the default background shows only while the button is focused. onTouchEvent moves the state
 * through setButtonState, which swaps the background and calls the matching subclass hook. setView
 * attaches mainView once, binds it and reapplies the current state.
 */
package app.press

import android.content.Context
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.gradient.DrawableBackground
import app.ui.extensions.readBackground
import atom.BaseAtomView
import geo.styles.GeometryBounds
import ru.renlero.flex.R

abstract class BaseButton<MV : View> @JvmOverloads constructor(
    context: Context,
    attributesSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseAtomView(context, attributesSet, defStyleAttr, defStyleRes) {

    /**
     * Only init and setButtonState write this state, and onTouchEvent reads it to decide whether
     * the button consumes touches.
     */
    private var buttonState: PressState = PressState.ENABLED

    internal var backgroundColorDefault: DrawableBackground

    internal var backgroundColorActive: DrawableBackground

    internal var backgroundColorDisabled: DrawableBackground

    init {
        val typedArray = context.obtainStyledAttributes(
            attributesSet,
            GeometryBounds.backgroundStateAttrs,
            defStyleAttr,
            defStyleRes
        )
        // Attribute index 6 holds the state's ordinal and defaults to 0, the first PressState
        // constant, which is used directly as the index into values().
        buttonState = PressState.values()[
                typedArray.getInt(
                    6,
                    0
                )
        ]
        backgroundColorDefault = typedArray.readBackground(
            context,
            3,
            0,
            defaultColor = getDefaultBackgroundColor()
        )
        backgroundColorActive = typedArray.readBackground(
            context,
            4,
            1,
            defaultColor = getDefaultBackgroundColor()
        )
        backgroundColorDisabled = typedArray.readBackground(
            context,
            5,
            2,
            defaultColor = getDefaultBackgroundColor()
        )
        // Recycled only after all four reads, because a recycled typed array can no longer be
        // read.
        typedArray.recycle()

        if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)) {
            val focusableStateAttrs = intArrayOf(
                android.R.attr.focusable,
                android.R.attr.focusableInTouchMode
            )

            val widgetTypedArray = context.obtainStyledAttributes(attributesSet, focusableStateAttrs)

            // Each attribute defaults to true when absent, so on leanback devices the button is
            // focusable unless the layout turns it off.
            this.isFocusable = widgetTypedArray.getBoolean(
                focusableStateAttrs.indexOf(android.R.attr.focusable), true
            )

            this.isFocusableInTouchMode = widgetTypedArray.getBoolean(
                focusableStateAttrs.indexOf(android.R.attr.focusableInTouchMode), true
            )

            widgetTypedArray.recycle()

            onFocusChangeListener = ButtonFocusListener(this)
        }
    }

    /**
     * On leanback devices the default background is used only while focused, and an unfocused
     * button gets a solid bg_primary color. On other devices focus is ignored and the default
     * background is always returned.
     */
    internal fun resolveBackgroundColor(isFocused: Boolean): DrawableBackground {
        return if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)) {
            when {
                isFocused -> backgroundColorDefault
                else -> DrawableBackground.SolidColor(context.getColor(R.color.bg_primary))
            }
        } else backgroundColorDefault
    }

    /**
     * Enabled and pressed buttons consume every touch, including null or other actions. Down and
     * move mark the button pressed, up restores enabled and then clicks, and cancel restores
     * enabled without a click. For example, down then up gives PRESSED, then ENABLED and one
     * performClick. Disabled buttons pass the event to the superclass.
     */
    final override fun onTouchEvent(event: MotionEvent?): Boolean =
        when (buttonState) {
            PressState.ENABLED, PressState.PRESSED -> {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> setButtonState(
                        PressState.PRESSED
                    )
                    MotionEvent.ACTION_UP -> {
                        setButtonState(PressState.ENABLED)
                        performClick()
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        setButtonState(PressState.ENABLED)
                    }
                }
                true
            }
            else -> super.onTouchEvent(event)
        }

    abstract val mainView: MV

    protected abstract fun onDisabled()

    protected abstract fun onEnabled()

    protected abstract fun onPressed()

    /**
     * Can be called again with the current state to reapply its visuals. ENABLED picks the
     * focus-aware background through resolveBackgroundColor.
     */
    fun setButtonState(state: PressState) {
        buttonState = state
        when (state) {
            PressState.ENABLED -> {
                setCurrentBackgroundColor(resolveBackgroundColor(isFocused))
                onEnabled()
            }
            PressState.DISABLED -> {
                setCurrentBackgroundColor(backgroundColorDisabled)
                onDisabled()
            }
            PressState.PRESSED -> {
                setCurrentBackgroundColor(backgroundColorActive)
                onPressed()
            }
        }
    }

    open fun setView(visible: Boolean) {
        // the main view (title and subtitle) is the button's content: it joins the button when first bound, and leaves
        // touches to the button (made with the button's style, it would take them as clickable)
        if (mainView.parent == null) addView(mainView.apply { isClickable = false })
        mainView.bindView(visible)
        // Reapplies the stored state, so the newly bound content also gets the matching hook and
        // background.
        setButtonState(buttonState)
    }
}
