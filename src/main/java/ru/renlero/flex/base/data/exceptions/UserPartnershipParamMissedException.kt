/*
 * An unchecked exception whose message names the user, for example "User(id=7) type not defined".
 */
package ru.renlero.flex.base.data.exceptions

class UserPartnershipParamMissedException(userId: Long) :
        RuntimeException("User(id=$userId) type not defined")
