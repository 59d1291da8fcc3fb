package richtext

/** The rich-text codec ([text.ParcelCodec]), under the name that these files import. */
typealias ParcelCodec = text.ParcelCodec
