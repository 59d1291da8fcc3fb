/*
 * Draws a horizontal strip over a map holding the provider logo, loaded by Glide from
 * config.logoMobile, and an info icon, both able to open the terms page. The constructor builds
 * the children with no position, which puts the logo first. setAlignment clears and rebuilds them
 * in a position-dependent order, then sets horizontal and vertical gravity and a scale type. That
 * scale type reaches only iconView, the ImageView added last.
 */
package ozon.maps.logo

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import kotlin.math.roundToInt
import app.map.model.LogoPosition
import ru.renlero.flex.R
import ru.renlero.mapsdk.common.geoproxy.data.model.NortaNexConfig

@SuppressLint("ViewConstructor", "SetTextI18n")
internal class MapLogoView(
    context: Context,
    val config: NortaNexConfig,
) : LinearLayout(context) {

    /**
     * Last ImageView added: the logo under LEFT_BOTTOM when a logo exists, otherwise the info
     * icon.
     */
    private var iconView: ImageView? = null

    init {
        orientation = HORIZONTAL
        layoutParams = LinearLayout.LayoutParams(
            /* width = */ LinearLayout.LayoutParams.WRAP_CONTENT,
            /* height = */ 20.dp,
        )

        // Eight dp on every side, e.g. 16 px at density 2.0.
        val padding = 8.dp
        setPadding(padding, padding, padding, padding)
        addViews(config, context, null)
    }

    @SuppressLint("CheckResult")
    private fun addCopyrightsView(
        config: NortaNexConfig,
        context: Context,
        copyrights: List<NortaNexConfig.Copyright>?,
    ) {
        // With logoMobile null or empty the logo and its listener are skipped entirely.
        if (config.logoMobile?.isNotEmpty() == true) {
            ImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    /* width = */ LinearLayout.LayoutParams.WRAP_CONTENT,
                    /* height = */ 20.dp,
                )

                Glide.with(this)
                    .load(config.logoMobile)
                    .into(this)

                setPadding(8.dp, 3.dp, 8.dp, 3.dp)
                copyrights?.takeIf(List<Any>::isNotEmpty)
                    ?.let { setOnClickListener(CopyrightClickListener(this@MapLogoView)) }

                iconView = this
            }.let(::addView)
        }
    }

    @SuppressLint("CheckResult")
    private fun addInfoIconView(context: Context) {
        ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                /* width = */ 20.dp,
                /* height = */ 20.dp,
            )

            setImageResource(R.mipmap.ic_info)
            setOnClickListener(InfoIconClickListener(this@MapLogoView))
            iconView = this
        }.let(::addView)
    }

    // Only the left-bottom position puts the info icon before the logo
    private fun addViews(config: NortaNexConfig, context: Context, logoPos: LogoPosition?) {
        // parseCopyrights may give null, which also leaves the logo without a click listener.
        val copyrights = config.parseCopyrights()?.toList()
        if (logoPos == LogoPosition.LEFT_BOTTOM) {
            addInfoIconView(context)
            addCopyrightsView(config, context, copyrights)
        } else {
            addCopyrightsView(config, context, copyrights)
            addInfoIconView(context)
        }
    }

    fun setAlignment(logoPos: LogoPosition) {
        // Clearing first keeps repeated calls from stacking duplicate children; the rebuild
        // reassigns iconView.
        removeAllViews()

        addViews(config, context, logoPos)

        setHorizontalGravity(
            when (logoPos) {
                LogoPosition.LEFT_TOP, LogoPosition.LEFT_BOTTOM -> Gravity.LEFT
                else -> Gravity.RIGHT
            }
        )

        // Applied after the rebuild so it reaches the new ImageView rather than a removed one.
        iconView?.scaleType = when (logoPos) {
            LogoPosition.LEFT_TOP, LogoPosition.LEFT_BOTTOM -> ImageView.ScaleType.FIT_START
            else -> ImageView.ScaleType.FIT_END
        }

        setVerticalGravity(
            when (logoPos) {
                // Only the two bottom positions align to the bottom; LEFT_TOP and any other value
                // align to the top.
                LogoPosition.LEFT_BOTTOM, LogoPosition.RIGHT_BOTTOM -> Gravity.BOTTOM
                else -> Gravity.TOP
            }
        )
    }

    internal companion object {
        /**
         * Uses the system density, not the view's context, rounding to nearest: 20.dp at density
         * 2.625 is 52.5, giving 53 px.
         */
        val Int.dp: Int
            get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()
    }
}
