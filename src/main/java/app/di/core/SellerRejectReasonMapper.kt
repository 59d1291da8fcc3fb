package app.di.core

/** Maps a seller pickup's reject reason. */
class SellerRejectReasonMapper

/** The seller reject reason mapper under the names its factory and the completion repository give it. */
typealias Repository = SellerRejectReasonMapper
typealias Logger2 = SellerRejectReasonMapper
