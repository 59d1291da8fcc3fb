/*
 * Shows an animated vector loader whose drawable is chosen by a size code from a styled attribute
 * and tinted with a stored color, which defaults to the primary action background color. Every
 * drawable set on the view is started if it is Animatable, so a size change begins the new
 * loader's animation. The color lives in a field, so it survives size changes.
 */
package ru.renlero.android.atom.loader.ui

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import atom.AtomView
import app.loader.LoaderCode
import ru.renlero.flex.R

class LoaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs), AtomView {

    private var color: Int = ContextCompat.getColor(context, R.color.bg_action_primary)

    init {
        val typedAttributes = context.obtainStyledAttributes(attrs, R.styleable.LoaderView)
        // The attribute at index 0 is read as an ordinal into LoaderCode; when it is absent, 0
        // selects the first code.
        setSize(LoaderCode.values()[typedAttributes.getInt(0, 0)])
        (drawable as? Animatable)?.start()
        typedAttributes.recycle()
    }

    private fun setSize(loaderCode: LoaderCode) {
        val drawableLoader = when (loaderCode) {
            LoaderCode.LOADER_200 -> R.drawable.avd_loader_200
            LoaderCode.LOADER_300 -> R.drawable.avd_loader_300
            LoaderCode.LOADER_400 -> R.drawable.avd_loader_400
            LoaderCode.LOADER_500 -> R.drawable.avd_loader_500
            LoaderCode.LOADER_600 -> R.drawable.avd_loader_600
        }
        val loaderSize = AppCompatResources.getDrawable(context, drawableLoader)
        // The filter belongs to the view, and ImageView applies it to the drawable set next, so
        // tinting before setImageDrawable still colors the new loader.
        setColorFilter(color)
        setImageDrawable(loaderSize)
    }

    /**
     * Stores the color as well as applying it, so setSize can reuse it after a later size change.
     */
    fun setColor(color: Int) {
        this.color = color
        setColorFilter(color)
    }

    /**
     * This covers drawables set from outside too; setSize relies on it to start each new loader.
     */
    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        (this.drawable as? Animatable)?.start()
    }

    /**
     * Swaps the drawable and reapplies the stored color, so the tint carries over to the new size.
     */
    fun setLoaderSize(size: LoaderCode) {
        setSize(size)
        setColor(color)
    }
}
