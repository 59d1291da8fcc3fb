/*
 * Converts a stored picture into the domain Picture, passing the original and thumbnail values
 * through unchanged.
 */
package app.mapping2

import ru.renlero.flex.common.data.dbmodel.PictureDb
import ru.renlero.flex.common.domain.model.Picture

class PictureMapper {
    fun toPicture(picture: PictureDb): Picture {
        return Picture(picture.original, picture.thumbnail)
    }
}
