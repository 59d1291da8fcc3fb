/*
 * Wraps the Application instance so it can be passed around as a dependency.
 */
package app.push3

import android.app.Application

internal class ApplicationHolder(val application: Application)
