package wh

/** The same rich text as [text.TextValue], under the name that these files import. */
typealias TextValue = text.TextValue
