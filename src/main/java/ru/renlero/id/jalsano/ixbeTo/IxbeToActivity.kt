package ru.renlero.id.jalsano.ixbeTo

import android.os.Bundle
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.auth.AppModules
import app.ixbeto.AuthResult
import app.ixbeto.ResultHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Hands every resolvable error from ixbeTo to the system and passes its result to
 * ResultHandler.
 */
class IxbeToActivity : AppCompatActivity() {

    /**
     * Registered as a property initializer so registration happens before the activity is started,
     * as registerForActivityResult requires.
     */
    private val authLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        ResultHandler(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collection is cancelled with lifecycleScope when the activity is destroyed.
        lifecycleScope.launch {
            // Every resolvable error is handed to the system to resolve via its intent sender
            AppModules.requireConfig().ixbeToFlow.stateFlow.filterIsInstance<AuthResult.ResolvableError>().collect { result: AuthResult.ResolvableError ->
                authLauncher.launch(
                    IntentSenderRequest
                        .Builder(result.intentSender)
                        .build()
                )
            }
        }
    }
}
