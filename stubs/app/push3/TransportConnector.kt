package app.push3

import android.content.Context

/**
 * Stand-in for the VK push client's core (not served here): binds the client to the push host
 * apps' services; no host app runs beside the app here.
 */
internal class TransportConnector(val context: Context)
