package app.support

import yd.o_2

/**
 * Wraps the encoder in o_2; defaults give quality 70 and a 1200 px cap.
 */
fun encodeImageAsync(pathName: String, quality: Int = 70, downscale: Boolean = true): o_2<String> =
    o_2(Base64ImageEncoder(pathName, downscale, quality))
