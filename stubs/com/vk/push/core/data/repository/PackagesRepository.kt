package com.vk.push.core.data.repository

import com.vk.push.core.data.source.PackageManagerDataSource

/**
 * Stand-in for the VK push client's core (not served here): the installed packages the client
 * reads through [dataSource].
 */
class PackagesRepository(val dataSource: PackageManagerDataSource)
