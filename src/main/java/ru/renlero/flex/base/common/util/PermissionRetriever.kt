package ru.renlero.flex.base.common.util

/** The task screens' name for the permission requester that stands in app.permissions. */
typealias PermissionRetriever = app.permissions.PermissionRetriever
