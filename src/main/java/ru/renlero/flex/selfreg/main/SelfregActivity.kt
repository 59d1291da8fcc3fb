/*
 * The host activity for self-registration. It requires the app-wide config source to be set before
 * it is created. On creation it subscribes to the config navigator's command flow and applies each
 * command to its fragment manager while the activity is started. On first creation only, it shows
 * either a welcome screen or the start screen, depending on an intent flag. The same config source
 * also serves as this activity's dependency component.
 */
package ru.renlero.flex.selfreg.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.config.AppHooks
import androidx.appcompat.app.AppCompatDelegate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.di7.AppComponentProvider
import app.di7.SelfRegistrationComponent
import ru.renlero.flex.R
import ru.renlero.flex.selfreg.exceptions.UninitializedConfigException
import app.navigation2.NavigationCommand
import app.navigation2.navigate
import selfreg.start.StartFragment
import app.selfreg.ui.WelcomeFragment

internal class SelfregActivity : AppCompatActivity(), AppComponentProvider {

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate so that the night mode is already set when AppCompat
        // creates the activity.
        AppCompatDelegate.setDefaultNightMode(1)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selfreg)

        // Without a config source, neither navigation nor the component can be provided, so the
        // activity fails fast.
        val configSource = AppHooks.configSource
            ?: throw UninitializedConfigException()

        // flowWithLifecycle collects only while the activity is at least STARTED and resumes
        // collecting when it restarts, so navigate runs only on a started activity.
        configSource
            .navigator
            .commandFlow
            .onEach { command -> navigate(supportFragmentManager, this, command) }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)

        // A missing extra defaults to false, which selects StartFragment.
        val startFragment = if (intent.getBooleanExtra("is_welcome_screen", false)) {
            WelcomeFragment()
        } else {
            StartFragment()
        }

        // Runs on first creation only; on recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            navigate(supportFragmentManager, this, NavigationCommand.Replace(startFragment))
        }
    }

    /**
     * The config source is looked up on every call; it is returned directly as the
     * SelfRegistrationComponent, and the call throws the same exception if it is unset.
     */
    override fun getComponent(): SelfRegistrationComponent {
        return (AppHooks.configSource
            ?: throw UninitializedConfigException())
    }
}
