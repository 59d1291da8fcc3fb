package app.transform

/** How [androidx.datastore.preferences.protobuf.ImageLoader] shapes a loaded picture. */
enum class Transformation { CenterCrop, CircleCrop, Rounded }
