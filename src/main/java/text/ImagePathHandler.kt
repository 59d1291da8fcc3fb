package text

/** Puts an image path on the bucket picked by the number; with no buckets the path stays as it is. */
class ImagePathHandler(private val config: ImagePathHandlerConfig) : TextFormatter {
    override fun formatRange(number: Int, randomCoef: Int, text: String): String {
        val buckets = config.buckets
        if (buckets.isEmpty()) return text
        return buckets[Math.floorMod(number + randomCoef, buckets.size)].trimEnd('/') + "/" + text.trimStart('/')
    }
}
