package app.support

import io.reactivex.Single

/**
 * Wraps the encoder in Single; defaults give quality 70 and a 1200 px cap.
 */
fun encodeImageAsync(pathName: String, quality: Int = 70, downscale: Boolean = true): Single<String> =
    Single.fromCallable(Base64ImageEncoder(pathName, downscale, quality))
