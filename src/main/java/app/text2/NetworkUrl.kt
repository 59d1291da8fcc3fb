package app.text2

import com.bumptech.glide.load.model.GlideUrl

/**
 * A picture's http(s) address as an image model; [uuid] names the picture whose thumbnail it is. Glide loads it
 * through its own GlideUrl loader.
 */
class NetworkUrl(url: String, val uuid: String? = null) : GlideUrl(url)
