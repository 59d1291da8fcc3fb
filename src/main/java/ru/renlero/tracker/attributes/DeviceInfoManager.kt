/*
 * Adds device type, model, OS version and screen resolution to the hardware info contract.
 */
package ru.renlero.tracker.attributes

interface DeviceInfoManager : DeviceHardwareInfoProvider {

    val deviceType: DeviceType

    val deviceModel: String

    val osVersion: String

    /**
     * Dimensions
     */
    val screenResolution: Pair<Int, Int>
}
