/*
 * A MaterialButton with a color scheme, a size scheme and an optional adaptive icon, all read from
 * XML. When its single ellipsized line of text is truncated, the adaptive mode replaces the text
 * with an icon and narrows the button to a fixed iconified width. Work that needs a measured
 * layout is deferred through one-shot layout-change listeners, on the button or its parent, that
 * remove themselves after firing.
 */
package ru.renlero.flex.selfreg.base.presentation.view.button

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.selfreg.view.ButtonSize
import app.selfreg.view.ButtonStyle
import app.view.dpToPx
import app.view.getColorStateListCompat
import app.view.getDimensionPixelSizeCompat
import com.google.android.material.button.MaterialButton
import ru.renlero.flex.R

class SelfRegButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?
) : MaterialButton(
    context,
    attributeSet,
    R.attr.buttonStyle
) {
    /**
     * This holds the current scheme. applyAdaptiveAppearance reads it to tint the icon, so the
     * icon follows whichever scheme was applied last.
     */
    private var colorScheme: ButtonStyle = ButtonStyle.BLUE_WITH_WHITE_TEXT

    /**
     * A value of 0 means no adaptive icon; getAdaptiveIconId exposes the stored value.
     */
    private var adaptiveIconId: Int = 0

    init {
        context.obtainStyledAttributes(attributeSet, R.styleable.SelfRegButton)
            .apply {
                // This runs in init, before the first layout, so the ellipsis check is normally
                // deferred to a layout listener. By then maxLines and ellipsize below are already
                // set.
                setAdaptiveIconId(getResourceId(R.styleable.SelfRegButton_adaptiveIcon, 0))
                // Without the attribute, the default BLUE_WITH_WHITE_TEXT id is looked up and
                // applied, so the tints are set even then. An id that matches no ButtonStyle is
                // ignored.
                getInt(R.styleable.SelfRegButton_colorScheme, colorScheme.styleId)
                    .let { style -> ButtonStyle.values().firstOrNull { it.styleId == style } }
                    ?.let { applyColorScheme(it) }
                // The default 0 changes the size only if some ButtonSize has id 0; otherwise the
                // styled size stays.
                getInt(R.styleable.SelfRegButton_btnSize, 0)
                    .let { size -> ButtonSize.values().firstOrNull { it.id == size } }
                    ?.let { size -> applySizeScheme(size) }
            }.recycle()

        // The text is forced to one line with an end ellipsis, which is what makes
        // getEllipsisCount(0) report truncation in setAdaptiveIconId.
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }

    fun applyColorScheme(colorScheme: ButtonStyle) {
        this.colorScheme = colorScheme
        backgroundTintList = getColorStateListCompat(colorScheme.backgroundColorRes, context)
        setTextColor(getColorStateListCompat(colorScheme.textColorRes, context))
        // The icon tint follows the text color only when an icon is already set.
        icon?.let { setIconTint(getColorStateListCompat(colorScheme.textColorRes, context)) }
    }

    fun applySizeScheme(sizeScheme: ButtonSize) {
        // TextView.setTextSize(float) reads this value as sp.
        textSize = sizeScheme.textSize.toFloat()
        minHeight = context.dpToPx(sizeScheme.minHeightDp)
        // The 4dp gap between icon and text is set only when an icon exists.
        icon?.let { iconPadding = context.dpToPx(4) }
    }

    /**
     * Unlike setAdaptiveIconId, this switches to the icon without checking for truncation and
     * without storing the id.
     */
    fun setAdaptiveAppearance(@DrawableRes iconId: Int) {
        // If the button is not yet laid out or a layout is pending, the switch waits for the next
        // layout pass. The listener removes itself, so it runs once.
        if (!(ViewCompat.isLaidOut(this)) || isLayoutRequested) {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    applyAdaptiveAppearance(iconId)
                }
            })
        } else {
            applyAdaptiveAppearance(iconId)
        }
    }

    fun setAdaptiveIconId(iconId: Int) {
        this.adaptiveIconId = iconId
        // A zero id only stores the value, and no truncation check runs.
        if (iconId != 0) {

            if (!(ViewCompat.isLaidOut(this)) || isLayoutRequested) {

                addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)

                        (v as TextView).let {
                            if (it.layout.getEllipsisCount(0) > 0) {
                                applyAdaptiveAppearance(iconId)
                            }
                        }
                    }
                })
            } else {
                // The button is already laid out, so truncation is checked at once.
                if (layout.getEllipsisCount(0) > 0) {
                    applyAdaptiveAppearance(iconId)
                }
            }
        }
    }

    fun getAdaptiveIconId() = adaptiveIconId

    /**
     * This clears the text and the icon-text gap so the icon stands alone, tints it with the
     * current scheme's text color, and then resizes the button.
     */
    private fun applyAdaptiveAppearance(@DrawableRes iconId: Int) {
        val icon = ContextCompat.getDrawable(context, iconId)
        text = null
        iconPadding = 0
        setIcon(icon)
        setIconTint(getColorStateListCompat(colorScheme.textColorRes, context))
        (parent as? ViewGroup)?.apply {
            // The resize waits for the parent's next layout when the parent is not laid out yet or
            // has a layout pending. The listener runs once.
            if (!(ViewCompat.isLaidOut(this)) || isLayoutRequested) {
                addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)

                        // The width becomes button_iconified_width and the start padding becomes
                        // padding_14dp, while the top, end and bottom padding stay as they are.
                        this@SelfRegButton.layoutParams.apply {
                            width = getDimensionPixelSizeCompat(
                                R.dimen.button_iconified_width,
                                this@SelfRegButton.context
                            )
                            this@SelfRegButton.setPaddingRelative(
                                getDimensionPixelSizeCompat(R.dimen.padding_14dp, this@SelfRegButton.context),
                                this@SelfRegButton.paddingTop,
                                this@SelfRegButton.paddingEnd,
                                this@SelfRegButton.paddingBottom
                            )
                            // Reassigning layoutParams requests a new layout, so the changed width
                            // takes effect.
                            this@SelfRegButton.layoutParams = this
                        }
                    }
                })
            } else {

                // This is the same resize as the deferred branch, applied immediately.
                this@SelfRegButton.layoutParams.apply {
                    width = getDimensionPixelSizeCompat(R.dimen.button_iconified_width, this@SelfRegButton.context)

                    this@SelfRegButton.setPaddingRelative(
                        getDimensionPixelSizeCompat(R.dimen.padding_14dp, this@SelfRegButton.context),
                        this@SelfRegButton.paddingTop,
                        this@SelfRegButton.paddingEnd,
                        this@SelfRegButton.paddingBottom
                    )
                    this@SelfRegButton.layoutParams = this
                }
            }
        }
    }
}
