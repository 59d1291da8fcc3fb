package app.data.mapper

/** The parcel-locker client return item mapper: one PictureMapper for item pictures. */
typealias JalratroClientReturnItemMapper = PictureMapperHolder
