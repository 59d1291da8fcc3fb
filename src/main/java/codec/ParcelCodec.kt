package codec

/** The rich-text helpers under the name the code screen imports. */
typealias ParcelCodec = text.ParcelCodec
