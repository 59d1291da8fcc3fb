package com.vk.push.core.data.source

import android.content.pm.PackageManager

/**
 * Stand-in for the VK push client's core (not served here): where the client looks up the
 * installed push host apps.
 */
class PackageManagerDataSource(val packageManager: PackageManager)
