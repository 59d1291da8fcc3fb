/*
 * The flags live in the class body, so subclasses' generated equals ignores them and copy() resets
 * them to false and true.
 */
package ru.renlero.flex.common.domain.model.base

import ru.renlero.flex.common.domain.model.FullInfoTask

abstract class BaseDbTask : FullInfoTask {
    var localFullInfoFetched = false

    var localIsSynced = true
}
