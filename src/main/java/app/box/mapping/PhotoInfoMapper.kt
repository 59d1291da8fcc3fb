package app.box.mapping

import javax.inject.Inject

/** The photo-info mapper TaskMapper is built with; TaskMapper copies the stored photo info itself. */
class PhotoInfoMapper @Inject constructor()
