/*
 * Opens the maps terms-of-use page in a viewing activity when the provider logo is tapped,
 * starting it from the logo view's context with empty options; any exception thrown while starting
 * it is swallowed, so the tap then simply does nothing.
 */
package ozon.maps.logo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat

internal class CopyrightClickListener(private val logoView: MapLogoView) : View.OnClickListener {
    override fun onClick(v: View?) {
        try {
            Intent(
                /* action = */ Intent.ACTION_VIEW,
                /* uri = */ Uri.parse("https://legal-docs.example/legal/terms-of-use/site/maps/"),
            )
                .let { ContextCompat.startActivity(logoView.context, it, Bundle.EMPTY) }
        } catch (e: Exception) {
            // A failure to open the link is ignored
        }
    }
}
