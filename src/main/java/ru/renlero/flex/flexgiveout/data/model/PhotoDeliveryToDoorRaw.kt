/*
 * Response body of the door-delivery image upload; its URL may be null.
 */
package ru.renlero.flex.flexgiveout.data.model

data class PhotoDeliveryToDoorRaw(val photoUrl: String?)
