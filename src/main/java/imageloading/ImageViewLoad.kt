package imageloading

import android.widget.ImageView
import androidx.datastore.preferences.protobuf.ImageLoader
import app.transform.Transformation

/** Loads [url] into this view through the app's image loader; [errorResId] shows while loading and on failure. */
fun ImageView.load(url: String, transformations: List<Transformation> = emptyList(), errorResId: Int? = null) =
    ImageLoader.setImage(view = this, picture = url, placeholderId = errorResId, transformations = transformations)
