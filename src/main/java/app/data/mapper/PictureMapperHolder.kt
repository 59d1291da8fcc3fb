/*
 * Holds one PictureMapper, which the task mapper uses for item pictures.
 */
package app.data.mapper

import app.mapping2.PictureMapper

class PictureMapperHolder(
    val pictureMapper: PictureMapper,
)
