package app.transform

/** A transformation a load asks for; the image loader's state holder resolves it to Glide's. */
enum class ImageTransformation { FIT_HEIGHT_CROP_WIDTH, FIT_WIDTH_CROP_HEIGHT, CROP_ON_CUSTOM_COLOR }
