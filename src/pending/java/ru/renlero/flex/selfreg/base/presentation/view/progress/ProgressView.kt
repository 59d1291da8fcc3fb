/*
 * Loading overlay that inflates its layout into itself, takes every touch while its container is
 * shown and restyles itself when style changes. A style either plays a custom frame animation in
 * an image or falls back to a standard ProgressBar. showCustom decides whether the chosen
 * indicator is visible.
 */
package ru.renlero.flex.selfreg.base.presentation.view.progress

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.view.getColorCompat
import app.view.layoutInflaterOf
import databinding.ViewProgressBinding
import styles.ProgressStyle

class ProgressView @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null
) : ConstraintLayout(ctx, set, 0) {

    private val binding = ViewProgressBinding.inflate(layoutInflaterOf(), this, true)
    var style: ProgressStyle = ProgressStyle.DEFAULT
        set(value) {
            // Assigning the current style again is ignored, so colours and visibility are
            // reapplied only when the value differs.
            if (field != value) {
                field = value
                setProgressStyle(value)
            }
        }

    /**
     * Предотвращает все touch события под этой вью во время загрузки.
     * Чтобы пользователь не мог взаимодействовать с экраном во время загрузки.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean = binding.container.isVisible

    private fun setProgressStyle(style: ProgressStyle) {
        binding.container.setBackgroundColor(getColorCompat(style.backgroundColor, context))

        val showCustom = style.showCustom
        val imageProgressCustom = binding.imageProgressCustom
        val progressBar = binding.progress

        // customRes must name an AnimationDrawable, since the background is cast to one and
        // started. The ProgressBar is hidden so that only one indicator can show.
        style.customRes?.let {
            progressBar.isVisible = false
            imageProgressCustom.isVisible = showCustom
            imageProgressCustom.setBackgroundResource(it)
            (imageProgressCustom.background as AnimationDrawable).start()
        } ?: run {
            imageProgressCustom.isVisible = false
            progressBar.isVisible = showCustom
        }
    }
}
