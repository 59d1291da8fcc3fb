/*
 * Mutable picture row for the "PostingPicture" table, holding original and thumbnail strings per
 * posting.
 */
package ru.renlero.flex.common.data.entities

class PostingPictureEntity {

    companion object {
        const val TABLE_NAME = "PostingPicture"
        /**
         * Spelled the same as the postingId property below.
         */
        const val KEY_POSTING_ID = "postingId"
    }

    var id = 0L

    var postingId = -1L

    var original = ""

    var thumbnail = ""
}
