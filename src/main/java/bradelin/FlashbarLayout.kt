/*
 * Inflates the flashbar layout into itself, binds its barrier, icon, message and title views, and
 * throws naming the first missing one. The setters fill or hide those views: null or empty text
 * and a null drawable collapse the matching view to GONE. Once attached, it spans the full width
 * and sits below the top window inset plus a small margin.
 */
package bradelin

import android.content.Context
import android.graphics.PorterDuff
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import colors.ColorTokens
import authui.FlashbarBinding
import ru.renlero.flex.R
import text.TextValue
import units.dp

internal class FlashbarLayout(context: Context) : ConstraintLayout(context) {

    private val margin = 4.dp
    private val binding: FlashbarBinding?

    init {
        val padding = 16.dp
        LayoutInflater.from(context).inflate(R.layout.view_ozon_id_bradelin, this)

        // the id checked last is the one reported when a view is missing
        var missingId = R.id.barrier
        var foundBinding: FlashbarBinding? = null
        // Each lookup runs only if the previous view was found, so the binding is built only when
        // all four exist.
        if (ViewBindings.findChildViewById<Barrier>(this, R.id.barrier) != null) {
            missingId = R.id.fbIcon
            val icon = ViewBindings.findChildViewById<ImageView>(this, R.id.fbIcon)
            if (icon != null) {
                missingId = R.id.fbMessage
                val message = ViewBindings.findChildViewById<TextView>(this, R.id.fbMessage)
                if (message != null) {
                    missingId = R.id.fbTitle
                    val title = ViewBindings.findChildViewById<TextView>(this, R.id.fbTitle)
                    if (title != null) {
                        foundBinding = FlashbarBinding(this, icon, message, title)
                    }
                }
            }
        }
        // A missing view throws here, during construction, rather than leaving a partial binding.
        binding = foundBinding ?: throw NullPointerException(
            "Missing required view with ID: " + resources.getResourceName(missingId)
        )

        isClickable = true
        isFocusable = true
        background = ContextCompat.getDrawable(context, R.drawable.bg_ozon_id_bradelin)

        // Only the bottom padding is replaced, with 16 dp; the inflated left, top and right
        // padding stay.
        setPadding(paddingLeft, paddingTop, paddingRight, padding)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // On API 28 and later the display cutout's safe top inset is preferred, falling back to
        // the stable top inset when no cutout is reported; with no window insets at all the value
        // is 0.
        val topInset = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> rootWindowInsets?.displayCutout?.safeInsetTop
                ?: rootWindowInsets?.stableInsetTop
            else -> rootWindowInsets?.stableInsetTop
        } ?: 0

        // FrameLayout params are built here, so they fit a FrameLayout parent; for example, a 24
        // px inset gives a top margin of 24 px plus 4 dp.
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = topInset + margin
            leftMargin = margin
            rightMargin = margin
        }
    }

    fun setIcon(token: String?, @DrawableRes drawable: Int?) {
        val binding = binding ?: return

        val themedContext = ColorTokens.themedContext(binding.icon.context)
        // An unresolved token falls back to the ozwhite1 token; the !! throws if that also
        // resolves to null.
        val color = ColorTokens.getColor(themedContext, token)
            ?: ColorTokens.getColor(themedContext, "ozwhite1")!!

        if (drawable != null) {
            binding.icon.setImageDrawable(AppCompatResources.getDrawable(context, drawable))
            binding.icon.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            binding.icon.visibility = View.VISIBLE
        } else {
            binding.icon.visibility = View.GONE
        }
    }

    internal fun setMessage(message: TextValue?) {
        binding?.message?.apply {
            // TextUtils.isEmpty treats null and zero-length text alike, so both hide the message.
            if (TextUtils.isEmpty(message)) {
                text = null
                visibility = View.GONE
            } else {
                text = message
                visibility = View.VISIBLE
            }
        }
    }

    internal fun setTitle(title: TextValue?) {
        binding?.title?.apply {
            if (TextUtils.isEmpty(title)) {
                text = null
                visibility = View.GONE
            } else {
                text = title
                visibility = View.VISIBLE
            }
        }
    }

}
