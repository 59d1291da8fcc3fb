package ru.renlero.id.jalsano.main

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** The sign-in flow's host activity; [createIntent] opens it, optionally at a deep link. */
class AuthFlowActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_DEEPLINK = "ru.renlero.id.extra.DEEPLINK"
        const val EXTRA_FAST_ENTRY = "ru.renlero.id.extra.FAST_ENTRY"

        fun createIntent(context: Context, deeplink: String?, fastEntry: Boolean): Intent =
            Intent(context, AuthFlowActivity::class.java)
                .putExtra(EXTRA_DEEPLINK, deeplink)
                .putExtra(EXTRA_FAST_ENTRY, fastEntry)
    }
}
