package app.appinfo

typealias AppInfoRepository = appinfo.AppInfoRepository

typealias DeviceInfoRepository = appinfo.AppInfoRepository

/** The application's resources, as the sign-in module's adapter hands them on. */
typealias AppResources = android.content.res.Resources
