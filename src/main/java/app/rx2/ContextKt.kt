/*
 * Context extensions for unit conversion, theme and resource lookups, system-settings and store
 * intents, and service and receiver handling. Most functions are thin wrappers over ContextCompat
 * or framework calls. startForegroundServiceSafely works together with
 * ForegroundServiceConnection, which takes over once the bind succeeds.
 */
package app.rx2

import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.Settings
import android.util.TypedValue
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import app.text.id.StringId
import app.text.id.StringResource
import app.text.id.StringValue
import kotlin.math.ceil
import androidx.core.content.ContextCompat
import ru.renlero.flex.R

/**
 * Rounds up rather than to nearest: 3 dp at density 1.5 gives 4.5, which becomes 5 px; 0
 * short-circuits to 0.
 */
public fun Context.dpToPx(value: Int): Int = if (value == 0) {
    0
} else {
    ceil(value.toDouble() * resources.displayMetrics.density).toInt()
}

/**
 * Reads the theme's action bar height, truncating it to an Int, and recycles the typed array
 * before returning; an unresolved attribute yields the default 0.
 */
public fun Context.getActionBarSize(): Int = this.obtainStyledAttributes(
    intArrayOf(android.R.attr.actionBarSize))
    .let { array -> val size = array.getDimension(0, 0f).toInt(); array.recycle(); size }

public fun Context.getColor(@ColorRes colorRes: Int): Int {
    return ContextCompat.getColor(this, colorRes)
}

public fun Context.getDefaultDivider(): Drawable {
    // Throws instead of returning null, so callers always get a drawable.
    return ContextCompat.getDrawable(this, R.drawable.line_horizontal_solid)
        ?: throw IllegalArgumentException("Drawable for default divider not found")
}

public fun Context.getDrawableCompat(@DrawableRes drawableRes: Int): Drawable? {
    return ContextCompat.getDrawable(this, drawableRes)
}

public fun Context.getSelectableItemBackground(): Drawable? {
    val outValue = TypedValue()
    // The final true resolves references, so outValue.resourceId holds the drawable id rather than
    // an attribute id.
    theme.resolveAttribute(R.attr.selectableItemBackgroundBorderless, outValue, true)
    return ContextCompat.getDrawable(this, outValue.resourceId)
}

/**
 * StringId is formatted with formatArgs; any other StringResource is cast to StringValue and its
 * value is returned as is, ignoring formatArgs.
 */
public fun Context.getString(stringResource: StringResource, vararg formatArgs: Any): String = when (stringResource) {
    is StringId -> this.getString(stringResource.id, *formatArgs)
    else -> (stringResource as StringValue).value
}

/**
 * Get intent for application settings
 *
 * @return not null intent
 */
public fun Context.getAppSettingsIntent(): Intent {
    // Points the settings screen at this app by building a package: URI from its own package name.
    return Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", this.packageName, null))
}

/**
 * Open marketplace intent
 *
 * @param appPackage app id in application marketplace
 */
public fun Context.openMarketInApp(appPackage: String) {
    val uri = Uri.parse("market://details?id=$appPackage")
    // startActivity throws ActivityNotFoundException if no installed app handles the market:
    // scheme.
    startActivity(Intent(Intent.ACTION_VIEW, uri))
}

public fun Context.openMarketInBrowser(appPackage: String) {
    val uri = Uri.parse("https://play.google.com/store/apps/details?id=$appPackage")
    startActivity(Intent(Intent.ACTION_VIEW, uri))
}

public fun Context.getRingtoneUri(): Uri {
    return with(resources) {
        Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(getResourcePackageName(R.raw.bright_phone_ringing_3))
            .appendPath(getResourceTypeName(R.raw.bright_phone_ringing_3))
            .appendPath(getResourceEntryName(R.raw.bright_phone_ringing_3))
            .build()
    }
}

// Binds to the service first; if binding throws, the service is started directly
public fun Context.startForegroundServiceSafely(intent: Intent, onFail: () -> Unit) {
    // onFail is passed only to the connection, so it runs only on the bind path, never from the
    // catch block below.
    val connection = ForegroundServiceConnection(this, intent, onFail)
    try {
        // BIND_AUTO_CREATE creates the service if needed; the foreground start happens later, in
        // the connection's onServiceConnected.
        bindService(intent, connection, Context.BIND_AUTO_CREATE)
    } catch (e: Throwable) {
        ContextCompat.startForegroundService(this, intent)
        val logger = timber.log.Timber.Forest
        // Timber's tag applies only to the next log call, so it must be set right before e().
        logger.tag(tagOf)
        logger.e(e)
    }
}

public fun Context.unregisterReceiverSafely(receiver: BroadcastReceiver) {
    // Any exception, such as one for a receiver that is not registered, is swallowed.
    runCatching {
        unregisterReceiver(receiver)
    }
}

/**
 * Returns 0 when no context is given.
 */
public fun getDimensionPixelSize(
    @DimenRes dimenRes: Int,
    context: Context?
): Int = context?.resources?.getDimensionPixelSize(dimenRes) ?: 0
