/*
 * Holds a logger made via createLogger("ImageDownloader") for ImageDownloadTask's messages.
 */
package app.notify

import com.vk.push.common.Logger

class ImageDownloader(logger: Logger) : ImageLoader {
    internal val logger: Logger = logger.createLogger("ImageDownloader")
}
