/*
 * Orders pictures by name: local pictures by file name and remote ones by display-name text,
 * compared as plain strings so both kinds sort together.
 */
package app.presentation.delivery

import cyrevex.PictureUi.LocalPictureUi
import cyrevex.PictureUi
import cyrevex.PictureUi.RemotePictureUi

internal class ItemNameComparator<T> : Comparator<PictureUi> {

    override fun compare(o1: PictureUi, o2: PictureUi): Int {
        val pictureName1 = when (o1) {
            is LocalPictureUi -> o1.fileName
            is RemotePictureUi -> o1.displayName.toString()
        }
        val pictureName2 = when (o2) {
            is LocalPictureUi -> o2.fileName
            is RemotePictureUi -> o2.displayName.toString()
        }

        // This is a case-sensitive string comparison, and equal names return 0.
        return compareValues(pictureName1, pictureName2)
    }
}
