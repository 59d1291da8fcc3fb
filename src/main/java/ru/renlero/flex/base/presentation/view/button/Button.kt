/*
 * A MaterialButton kept to one ellipsized line that can swap its text for a tinted icon and shrink
 * to a fixed width when that text gets cut off. Styled attributes in init set the adaptive icon,
 * color scheme and size scheme. The stored color scheme is reused later to tint whatever icon is
 * shown. Any work that needs measured sizes, from this view or its parent, waits for the next
 * layout pass through a listener that runs once and then removes itself.
 */
package ru.renlero.flex.base.presentation.view.button

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.rx2.dpToPx
import app.rx2.getDimensionPixelSize
import app.rx2.getDrawableCompat
import com.google.android.material.button.MaterialButton
import geo.styles.GeometryBounds
import ru.renlero.flex.R
import ui.button3.ButtonSize
import ui.button3.ButtonStyle

class Button @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.buttonStyle
) : MaterialButton(context, attrs, defStyleAttr) {

    /**
     * Set only through setColorScheme. setAdaptiveAppearanceInternal reads its textColorRes for
     * the icon tint.
     */
    private var scheme: ButtonStyle = ButtonStyle.BLUE_WITH_WHITE_TEXT

    /**
     * A value of 0 means no adaptive icon. The setter stores it and stops there. While
     * constructing, the view is not laid out yet, so the ellipsis check waits until after maxLines
     * and ellipsize from init are in effect.
     */
    var adaptiveIconId: Int = 0
        set(@DrawableRes value) {
            field = value
            if (value == 0) return
            // The icon-only look is used only when the text does not fit
            if (ViewCompat.isLaidOut(this) && !this.isLayoutRequested) {
                // getEllipsisCount(0) is the number of characters cut from the first (and only)
                // line. Any count above 0 means the text did not fit.
                if (this.layout.getEllipsisCount(0) > 0) {
                    setAdaptiveAppearanceInternal(value)
                }
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        // Removing the listener first makes the check run on one layout pass only,
                        // not on every later resize.
                        v.removeOnLayoutChangeListener(this)
                        if ((v as TextView).layout.getEllipsisCount(0) > 0) {
                            setAdaptiveAppearanceInternal(value)
                        }
                    }
                })
            }
        }

    init {
        val array = context.obtainStyledAttributes(attrs, GeometryBounds.adaptiveButtonAttrs)
        adaptiveIconId = array.getResourceId(0, 0)
        // When the attribute is missing, the default is the current scheme's index, so the default
        // scheme still goes through setColorScheme. An index that matches no ButtonStyle leaves
        // colors untouched.
        val schemeValue = array.getInt(1, scheme.index)
        ButtonStyle.values().firstOrNull { it.index == schemeValue }?.let(::setColorScheme)

        val sizeValue = array.getInt(2, 0)
        // The size scheme is applied only when some ButtonSize has the read code. The fallback
        // code is 0.
        ButtonSize.values().firstOrNull { it.code == sizeValue }?.let(::setSizeScheme)
        array.recycle()

        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }

    private fun setAdaptiveAppearanceInternal(@DrawableRes iconId: Int) {
        val icon = context.getDrawableCompat(iconId)
        // Clearing the text and the icon padding leaves the icon alone in the button.
        text = null
        iconPadding = 0
        setIcon(icon)
        iconTint = ContextCompat.getColorStateList(context, scheme.textColorRes)

        (parent as? ViewGroup)?.let { parent ->
            if (ViewCompat.isLaidOut(parent) && !parent.isLayoutRequested) {
                // The width changes only once the parent is laid out. Reassigning layoutParams
                // afterwards makes the new width take effect.
                val params = layoutParams
                params.width = getDimensionPixelSize(R.dimen.button_iconified_width, context)
                setPaddingRelative(getDimensionPixelSize(R.dimen.padding_14dp, context), paddingTop, paddingEnd, paddingBottom)
                layoutParams = params
            } else {
                // If the parent is not laid out yet, the same width and start-padding change runs
                // once, on its next layout pass.
                parent.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        v.removeOnLayoutChangeListener(this)
                        val params = layoutParams
                        params.width = getDimensionPixelSize(R.dimen.button_iconified_width, context)
                        setPaddingRelative(getDimensionPixelSize(R.dimen.padding_14dp, context), paddingTop, paddingEnd, paddingBottom)
                        layoutParams = params
                    }
                })
            }
        }
    }

    fun setColorScheme(scheme: ButtonStyle) {
        this.scheme = scheme
        backgroundTintList = ContextCompat.getColorStateList(context, scheme.backgroundColorRes)
        setTextColor(ContextCompat.getColorStateList(context, scheme.textColorRes))
        // An existing icon is re-tinted so it keeps matching the text color of the new scheme.
        if (icon != null) {
            iconTint = ContextCompat.getColorStateList(context, scheme.textColorRes)
        }
    }

    fun setSizeScheme(scheme: ButtonSize) {
        textSize = scheme.textSize
        minHeight = context.dpToPx(scheme.heightDp)
        if (icon != null) {
            // The 4dp gap between icon and text is set only when an icon already exists.
            iconPadding = context.dpToPx(4)
        }
    }

    /**
     * Unlike the adaptiveIconId setter, this switches to the icon look whether or not the text is
     * ellipsized. It waits only for layout.
     */
    fun setAdaptiveAppearance(@DrawableRes iconId: Int) {
        if (ViewCompat.isLaidOut(this) && !this.isLayoutRequested) {
            setAdaptiveAppearanceInternal(iconId)
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    v.removeOnLayoutChangeListener(this)
                    setAdaptiveAppearanceInternal(iconId)
                }
            })
        }
    }
}
