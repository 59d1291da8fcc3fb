/*
 * Provides search suggestions through the Places SDK. Construction creates a Places client for the
 * given context and a single autocomplete session token. The start, stop and clear callbacks have
 * empty bodies.
 */
package app.map

import android.content.Context
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.PlacesClient
import suggestions.SuggestionsProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class PlacesSearchClient(
  context: Context
) : SuggestionsProvider {

  private val placesClient: PlacesClient
  private val currentSessionToken: AutocompleteSessionToken
  private val dispatcher = Dispatchers.Default
  private val clientScope = CoroutineScope(Dispatchers.Main)

  init {
    // Both fields are read-only, so each instance uses this one token for its whole lifetime.
    currentSessionToken = AutocompleteSessionToken.newInstance()
    placesClient = Places.createClient(context)
  }

  override fun onStop() {

  }

  override fun onStart() {

  }

  override fun clear() {

  }
}
