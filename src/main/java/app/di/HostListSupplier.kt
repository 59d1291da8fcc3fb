package app.di

import com.vk.push.common.AppInfo

/** The apps the push client may take its token from, asked anew on each call. */
typealias HostListSupplier = () -> List<AppInfo>

/** The app the push client takes its token from by default. */
typealias DefaultHostSupplier = () -> AppInfo
