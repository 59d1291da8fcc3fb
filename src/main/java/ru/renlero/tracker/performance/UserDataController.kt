/*
 * Keeps the current UserData in memory and mirrors each change to the database through
 * UserDataDao. The record starts with default values and is replaced by the stored one when the
 * init block finds it. Each setter copies one field into a new record under the shared monitor,
 * then writes the whole record back.
 */
package ru.renlero.tracker.performance

import android.annotation.SuppressLint
import ru.renlero.tracker.base.async
import ru.renlero.tracker.db.daos.UserDataDao
import ru.renlero.tracker.db.entities.UserData

@SuppressLint("CheckResult")
internal class UserDataController(private val userDataDao: UserDataDao) {

    @Volatile
    private var userVal = UserData(0, 0L, "", 0)

    private val monitor = Any()

    /**
     * Reads under the same monitor as the writers, so it waits until any setter holding the
     * monitor has finished its database write.
     */
    fun getUserData(): UserData = synchronized(monitor) { userVal }

    fun setUserId(userId: String) {
        async {
            synchronized(monitor) {
                userVal = userVal.copy(userId = userId)
                userDataDao.updateUser(
                    userVal
                )
            }

        }
    }

    fun setAbGroup(abGroup: Int) {
        async {
            synchronized(monitor) {
                userVal = userVal.copy(abGroup = abGroup)
                userDataDao.updateUser(
                    userVal
                )
            }
        }
    }

    fun setCompanyId(companyId: Int?) {
        async {
            synchronized(monitor) {
                userVal = userVal.copy(companyId = companyId)
                userDataDao.updateUser(
                    userVal
                )
            }
        }
    }

    fun setRegionId(regionId: Long) {
        async {
            synchronized(monitor) {
                userVal = userVal.copy(regionId = regionId)
                userDataDao.updateUser(
                    userVal
                )
            }

        }
    }

    /**
     * A null result keeps the defaults. If a setter's block took the monitor first, the stored
     * record overwrites that change.
     */
    init {
        async {
            synchronized(monitor) {
                userDataDao.getUserData()
                    ?.let {
                        userVal = it
                    }
            }
        }
    }
}
