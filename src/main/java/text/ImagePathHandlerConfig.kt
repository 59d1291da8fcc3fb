package text

/** The image path rules: the bucket hosts that image paths may be spread over (none by default). */
data class ImagePathHandlerConfig(val buckets: List<String>)
