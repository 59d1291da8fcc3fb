package app.notify

/** Loads the pictures that push notifications show (ImageDownloader, through ImageDownloadTask). */
interface ImageLoader
