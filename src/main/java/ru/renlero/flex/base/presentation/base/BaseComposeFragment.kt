/*
 * Wraps a fragment's Compose content in the DsTheme design theme and a full-width Box, and colors
 * the system bars from that theme's main background color. When the view is destroyed, it puts the
 * status bar back to colorPrimaryDark with light icons. While the fragment is between onResume and
 * onStop, the action bar is hidden. These lifecycle overrides are final, so subclasses cannot skip
 * the window and action-bar handling.
 */
package ru.renlero.flex.base.presentation.base

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowInsetsControllerCompat
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import ru.renlero.flex.R
import app.ui.compose.DsTheme
import theme.getColors
import app.rx2.getColor
import app.viewmodel.RouterViewModel

/**
 * это базовый класс для создания фрагмента, на котором отрисовка всех элементов экрана
 * делается посредством JetpackCompose
 */
@SuppressLint("UseRequireInsteadOfGet")
abstract class BaseComposeFragment<VM : RouterViewModel> : BaseMvvmFragment<VM>() {

    fun ComposeView.setComposeContent(
        content: @Composable () -> Unit
    ) {
        // applyBackground runs inside DsTheme, so getColors reads this theme's palette before the
        // content is composed.
        setContent {
            DsTheme {
                applyBackground()
                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    content()
                }
            }
        }
    }

    @Composable
    private fun applyBackground() {
        val systemUiController = rememberSystemUiController()
        val backgroundColor = getColors().background.main()
        systemUiController.setSystemBarsColor(
            color = backgroundColor,
            darkIcons = backgroundColor.luminance() > 0.5f
        )
    }

    final override fun onDestroyView() {
        val window = requireActivity().window
        // Restores the activity's status bar color, because applyBackground changed it for the
        // whole window.
        window.statusBarColor = getColor(R.color.colorPrimaryDark, requireActivity())

        val controller = WindowInsetsControllerCompat(
            requireActivity().window,
            window.decorView
        )
        // false asks for light icons again, undoing the darkIcons choice made for a light Compose
        // background.
        controller.isAppearanceLightStatusBars = false
        super.onDestroyView()
    }

    final override fun onResume() {
        super.onResume()
        // The action bar is hidden on every resume and shown again in onStop, so the two calls
        // always come in pairs.
        hideActionBar()
    }

    final override fun onStop() {
        super.onStop()
        showActionBar()
    }
}
