package app.di.core

/** Maps a seller pickup's reject photos. */
class SellerRejectPhotoMapper

/** The reject photo mapper under the name the completion repository gives it. */
typealias Analytics = SellerRejectPhotoMapper
