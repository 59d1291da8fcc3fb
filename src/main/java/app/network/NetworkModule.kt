package app.network

import android.app.Application

/** The application's network part, as the cross-app sign-in reads it. */
class NetworkModule(val application: Application)
