/*
 * Loads a picture from a URL into the image holder, center-cropped with a rounded placeholder, or
 * falls back to the plain rounded background with a blue-tinted icon when the URL is blank. The
 * icon and progress bar are toggled together through one public method, which the blank-URL path
 * also calls.
 */
package ru.renlero.flex.base.presentation.view.image

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.datastore.preferences.protobuf.ImageLoader
import listener.ImageLoadListener
import ru.renlero.flex.R
import ru.renlero.flex.databinding.ViewImagePickerPlaceholderBinding
import app.transform.Transformation
import app.rx2.layoutInflater
import app.rx2.tintImage

class ImagePickerPlaceholder @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, DEFAULT_FLAGS) {

    /**
     * Each mode pairs a color resource with the tint applied to the icon by setImageColorMode;
     * only BLUE is chosen here.
     */
    enum class ColorMode(val colorRes: Int) {
        WHITE(R.color.textColorPrimaryNegative), BLUE(R.color.colorPrimary)
    }

    private val binding = ViewImagePickerPlaceholderBinding.inflate(layoutInflater, this)
    var isLoaded: Boolean = false

    /**
     * A blank URL (empty or whitespace only) never reaches the loader, and withCache is only
     * passed on to the listener.
     */
    fun loadImage(url: String, withCache: Boolean = false) {
        if (url.isNotBlank()) {
            ImageLoader.setImage(
                view = binding.imageHolder,
                picture = url,
                transformations = listOf(Transformation.CenterCrop),
                listener = ImageLoadListener(this, false, withCache),
                placeholderId = R.drawable.bg_plain_rounded,
                withCrossFade = false
            )
        } else {
            // The tint is applied before the icon is shown, so the icon appears blue from its
            // first frame.
            setImageColorMode(ColorMode.BLUE)
            binding.imageHolder.setImageResource(R.drawable.bg_plain_rounded)
            // visible = true with loading = false shows the icon and hides the progress bar.
            setIconAndProgressVisible(true, false)
        }
    }

    private fun setImageColorMode(colorMode: ColorMode) {
        binding.imageIcon.tintImage(colorMode.colorRes)
    }

    /**
     * The two flags are independent: (false, true) hides the icon and shows the progress bar. GONE
     * is used rather than INVISIBLE, so a hidden child takes no layout space.
     */
    fun setIconAndProgressVisible(visible: Boolean, loading: Boolean) {
        val iconVisibility = if (visible) View.VISIBLE else View.GONE
        binding.imageIcon.visibility = iconVisibility

        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE

    }

    companion object {
        /**
         * Passed as defStyleAttr; 0 means no default style attribute is looked up.
         */
        const val DEFAULT_FLAGS = 0
    }
}
